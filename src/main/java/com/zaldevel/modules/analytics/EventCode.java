/*
 * Lists the analytics events with the display name that MixPanelAnalytics sends as the Mixpanel
 * event name through getValue. toString returns the same text, so the string, not the Java
 * constant name, is what reaches the report: renaming a constant leaves reported data unchanged,
 * while editing its string starts a new event name in the data.
 */
package com.zaldevel.modules.analytics;

public enum EventCode {

    SPLASH ("Splash"),
    EULA ("Eula"),
    MENU ("Menu"),
    FEATURED_FEED ("Featured Feed"),
    MEMBERSHIP_WIDGET ("Membership Widget"),
    OFFERS_WIDGET ("Offers Widget"),
    ARTICLE_DETAIL ("Article Detail"),
    GALLERY_DETAIL ("Gallery Detail"),
    VIDEO_DETAIL ("Video Detail"),
    HEAT_REWARDS ("HEAT Rewards"),
    FOOTER ("Footer"),
    ADS ("Ads"),
    ADS_IMP ("Ads Imp"),
    WAIT_TIME ("Waittime"),
    EVENT ("Event"),
    NEWS ("News"),
    EVENT_DETAIL ("Event Detail"),
    TEAM_ROSTER ("Team Roster"),
    TEAM_R_PLAYER ("Team R Player"),
    TEAM_R_COACH ("Team R Coach"),
    /**
     * The parenthesised suffix is part of the event name that is sent.
     */
    DINING ("Dining (Custom screen)"),
    SCHEDULE_GAME_CLICK ("Schedule Game Click"),
    TRIVIA_INITIATED ("Trivia Initiated"),
    TRIVIA_ACTIONS ("Trivia Actions"),
    TRIVIA_COMPLETED ("Trivia Completed"),
    TRIVIA_CLOSED ("Trivia Closed"),
    PROFILE ("Profile"),
    MEMBER_JOIN_US ("Member Join Us"),
    STACK_MENU ("Stack Menu"),
    ACCESS_PASS  ("Access Pass"),
    GET_ACCESS_PASS ("Get Access Pass"),
    ACCESS_PASS_CHECKOUT_INITIATED("Access Pass Checkout Initiated"),
    ACCESS_PASS_CHECKOUT_DISMISSED("Access Pass Checkout Dismissed"),
    ACCESS_PASS_CHECKOUT_COMPLETE("Access Pass Checkout Complete"),
    SCHEDULE_ADD_TO_CALENDAR("Schedule Add to Calendar"),
    QUIZ_INITIATED("Quiz Initiated"),
    QUIZ_ACTIONS("Quiz Actions"),
    QUIZ_SUBMITTED("Quiz Submitted"),
    QUIZ_CLOSED("Quiz Closed"),
    BUY_TICKETS("Buy Tickets"),
    ADD_TO_WALLET("Add To Wallet"),
    SCREEN_OPEN("Screen Open"),
    TM_PURCHASE_CHECKOUT_COMPLETE("TM Purchase Checkout Complete"),
    TM_PURCHASE_DISMISS_CHECKOUT("TM Purchase Dismiss Checkout"),
    TM_PURCHASE_START_CHECKOUT("TM Purchase Start Checkout"),
    TM_PURCHASE_START_SELECTION("TM Purchase Start Selection"),
    TM_PURCHASE_DISMISS_SELECTION("TM Purchase Dismiss Selection"),
    APP_INSTALLS("App Installs"),
    /**
     * Sent as App Upgrade by the version check in MixPanelAnalytics; code refers to it by the
     * constant name as spelled here.
     */
    APP_UPGARDE("App Upgrade"),
    ACTIVE_USERS("Active Users"),
    FOOD_AND_ORDER("Food & Order"),
    GAME_ACTIONS("Game Actions"),
    GAME_SHOTCHART("Game Shotchart")
    ;

    private String name;

    EventCode(String name){
        this.name = name;
    }

    public String getValue(){
        return this.name;
    }

    /**
     * Logging or concatenating a constant shows its display name; valueOf still needs the Java
     * name.
     */
    public String toString() {
        return this.getValue();
    }

}
