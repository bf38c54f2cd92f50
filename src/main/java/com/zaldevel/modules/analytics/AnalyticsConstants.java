/*
 * Holds the fixed text labels used when building analytics events: plain String constants, plus
 * three enums that each pair a constant with a display string. Each enum returns that display
 * string from both getValue and toString, so printing or concatenating a constant yields its label
 * rather than its Java name, while name() and valueOf still work on the Java name. Only FeedType
 * converts text back to a constant, through getFeedTypeFromValue. The tags constant is also read
 * by MixPanelAnalytics, which matches it case-insensitively against extra parameter keys.
 */
package com.zaldevel.modules.analytics;

public class AnalyticsConstants {

    /**
     * Values are display text with spaces and capitals, and several share a label with enum
     * constants (schedule and ScreenName.SCHEDULE are both Schedule), so compare them by their
     * text.
     */
    public static final  String banner = "Banner";
    public static final  String list = "List";
    public static final  String featured = "Featured";
    public static final  String news = "News";
    public static final  String eula_accepted = "Eula Accepted";
    public static final  String eula_declined = "Eula Declined";
    public static final  String call = "Call";
    public static final  String NA = "N/A";
    public static final  String sponsor = "Sponsor";
    public static final  String share = "Share";
    public static final  String add_members = "Add Members";
    public static final  String remove_members = "Remove Members";
    public static final  String schedule = "Schedule";
    public static final  String change_event = "Change Event";
    public static final  String change_card = "Change Card";
    public static final  String click = "Click";
    public static final  String nativeType = "Native";
    public static final  String player = "Player";
    public static final  String coach = "Coach";
    public static final  String wait_time_sponsor = "WaitTime Sponsor";
    public static final  String email = "email";
    public static final  String tel = "tel";
    public static final  String close = "Close";
    public static final  String webType = "Web";
    public static final  String deeplink = "Deeplink";
    public static final  String hyperlink = "Hyperlink";
    public static final  String button = "Button";
    public static final  String tmButton = "TM Button";
    public static final  String claim = "Claim";
    public static final  String member_card_sponsor = "Member Card Sponsor";
    /**
     * Matched case-insensitively as a key of AnalyticsParamModel.hashMap; MixPanelAnalytics sends
     * an empty string for this key instead of dropping it when its value is null or empty.
     */
    public static final  String tags = "tags";
    public static final  String game_highlight_sponsor = "Game Highlights Sponsor";
    public static final  String player_highlight_sponsor = "Player Highlights Sponsor";
    public static final  String latest_sponsor = "Latest Sponsor";
    public static final  String download = "Download";
    public static final  String play = "Play";
    public static final  String mute = "Mute";
    public static final  String unMute = "Unmute";
    public static final  String pause = "Pause";
    public static final  String toggle = "Toggle";
    public static final  String scoreboard_sponsor = "Scoreboard Sponsor";
    public static final  String roster_sponsor = "Roster Sponsor";
    public static final  String schedule_sponsor = "Schedule Sponsor";
    public static final  String standings_sponsor = "Standings Sponsor";
    public static final  String stats_sponsor = "Stats Sponsor";
    public static final  String rep_email = "Rep Email";
    public static final  String rep_call = "Rep Call";

    /**
     * Same text as the AnalyticsParamModel field and the JSON key MixPanelAnalytics writes for it.
     */
    public static final  String from_screen = "from_screen";
    public static final  String terms_and_conditions = "Terms and Conditions";

    /**
     * List of Screen Name triggered for Mixpanel analytics
     */
    public enum ScreenName {
        HOME("Home"),
        TEAM("Team"),
        ARENA("Arena"),
        STATS("Stats"),
        SCHEDULE("Schedule"),
        STANDINGS("Standings"),
        ROSTER("Roster"),
        GAME("Game"),
        PRE_GAME("Pre-Game"),
        EVENTS("Events"),
        FOOD_ORDER("Food Order"),
        PARKING_AND_DIRECTION("Parking and Direction"),
        COACH("Coach"),
        SPLASH ("Splash"),
        EULA("Eula"),
        FEATURED("Featured"),
        LATEST("Latest"),
        MEMBERS("Members"),
        ACCESS_PASS("Access Pass"),
        HEAT_BUTTON("HEAT Button"),
        ARTICLE("Article");

        private String name;

        ScreenName(String name){
            this.name = name;
        }

        public String getValue(){
            return this.name;
        }

        /**
         * Returning the label here means concatenation gives Pre-Game for PRE_GAME, but
         * valueOf("Pre-Game") throws because valueOf expects the Java name.
         */
        public String toString() {
            return this.getValue();
        }
    }

    /**
     * List of Bottom Menu Parent Name for Mixpanel analytics
     */
    public enum MenuParent {
        HOME("Home"),
        BOTTOM_MENU("Bottom Menu"),
        HEAT_BUTTON("HEAT Button"),

        TEAM("Team"),
        ARENA("Arena"),
        MEMBERS("Members"),
        ACCESS_PASS("Access Pass");

        private String name;

        MenuParent(String name){
            this.name = name;
        }

        public String getValue(){
            return this.name;
        }

        public String toString() {
            return this.getValue();
        }
    }

    /**
     * List of Feed Type name for Mixpanel analytics
     */
    public enum FeedType {
        ARTICLE("Article"),
        VIDEO("Video"),
        GALLERY("Gallery"),
        DEEP_LINK("Deeplink"),
        WEB_LINK("Weblink"),
        ADS("Ads"),
        /**
         * Fallback that getFeedTypeFromValue returns for any text matching no label.
         */
        NA("N/A");

        private String name;

        FeedType(String name){
            this.name = name;
        }

        public String getValue(){
            return this.name;
        }

        public String toString() {
            return this.getValue();
        }

        /**
         * Removes underscores, compares the result case-insensitively with each label in
         * declaration order, then accepts weburl as an alias for WEB_LINK. For example web_link
         * becomes weblink and matches Weblink, web_url becomes weburl and hits the alias, and an
         * empty string or podcast returns NA. The argument must not be null, since contains is
         * called on it first.
         */
        public static FeedType getFeedTypeFromValue(String type){
            // No label contains an underscore, so removing them loses no valid match while letting
            // deep_link reach Deeplink.
            if(type.contains("_")){
                type = type.replace("_","");
            }

            for (FeedType constant : FeedType.values()) {
                if (constant.getValue().equalsIgnoreCase(type))
                {
                    return constant;
                }
            }

            // Reached only when the loop found no label, so the alias never shadows a real match.
            if("weburl".equalsIgnoreCase(type)){
                return WEB_LINK;
            }
            return NA;
        }
    }

}
