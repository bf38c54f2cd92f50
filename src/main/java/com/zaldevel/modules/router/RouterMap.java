/*
 * Names fixed route URLs on the app's own scheme so code can refer to a screen by a constant and
 * not a literal string. Each constant carries exactly one URL, and toString returns it, so
 * printing or concatenating a constant gives the URL.
 */
package com.zaldevel.modules.router;

/**
 * Enum Class like Maps to pass URL Here
 */
public enum RouterMap {

    /**
     * Paths go from screen to section to an optional sub-screen; several entries end in a fixed id
     * segment and so address one specific item, not a list.
     */
    Featured("zaldevel://screen/featured"),
    Latest("zaldevel://screen/latest"),
    Custom_screens("zaldevel://screen/customview"),
    Social("zaldevel://screen/social"),
    Arena_Events("zaldevel://screen/arena/events"),
    Arena_Events_Details("zaldevel://screen/arena/events/vvG1VZftti8nGB"),
    Arena_Waitttime("zaldevel://screen/arena/waittime"),
    Team_Schedule("zaldevel://screen/mh_team/schedule"),
    Team_Stats("zaldevel://screen/mh_team/stats"),
    Team_Standings("zaldevel://screen/mh_team/standings"),
    Team_ELHEAT("zaldevel://screen/mh_team/el_heat"),
    Team_Roster("zaldevel://screen/mh_team/roster"),
    MH_Team("zaldevel://screen/mh_team"),
    Team_Roster_Player("zaldevel://screen/mh_team/roster/players"),
    Team_Roster_Coach("zaldevel://screen/mh_team/roster/coaches"),
    Player_Info("zaldevel://screen/mh_team/roster/player/info/1628389"),
    Player_Bio("zaldevel://screen/mh_team/roster/player/bio/1628389"),
    Player_Stats("zaldevel://screen/mh_team/roster/player/stats/1628389"),
    Coach_Info("zaldevel://screen/mh_team/roster/coach/info/52121"),
    Coach_Bio("zaldevel://screen/mh_team/roster/coach/bio/52121"),
    Game("zaldevel://screen/game/0011700004"),
    Game_Stats("zaldevel://screen/game/stats/0011700004"),
    Game_Plays("zaldevel://screen/game/plays/0011700004"),
    Game_Detail("zaldevel://screen/game/detail/0011700004"),
    Wallet_Transactions("zaldevel://screen/wallet/transactions"),
    Members("zaldevel://screen/members"),
    Members_Card("zaldevel://screen/members/card"),
    Members_Benefit("zaldevel://screen/members/benefits"),
    Login("zaldevel://screen/login"),
    SignUp("zaldevel://screen/signup"),
    Arena("zaldevel://screen/arena"),
    Team("zaldevel://screen/team/1610612766"),
    Feed_Article("zaldevel://screen/feed/article"),
    Feed_Gallery("zaldevel://screen/feed/gallery"),
    Feed_video("zaldevel://screen/feed/video"),
    Settings("zaldevel://screen/settings"),
    elHeat_Article("zaldevel://screen/elheat/article"),
    elHeat_Gallery("zaldevel://screen/elheat/gallery"),
    elHeat_Video("zaldevel://screen/elheat/video"),
    Profile("zaldevel://screen/profile"),
    Tickets("zaldevel://screen/tickets"),
    Wallet("zaldevel://screen/wallet"),
    Trivia("zaldevel://screen/trivia"),
    /**
     * Carries a complete web address after the push path segment, so this route contains a second
     * URL.
     */
    Browser_push("zaldevel://screen/browser/push/http://www.nba.com"),
    access_menu("zaldevel://screen/access_menu"),
    access_pass("zaldevel://screen/access_menu/access_pass"),
    purchased("zaldevel://screen/access_menu/purchased"),
    /**
     * A template, not a finished route: the caller must replace {gid}, {league_Id} and
     * {league_Year}. These brace tokens differ from the square-bracket tokens that Routing's
     * helpers substitute, so they need their own substitution.
     */
    GameScreen("zaldevel://screen/game/detail/{gid}?league_id={league_Id}&year={league_Year}");


    /**
     * Holds the route URL. Enum's final name() method still returns the constant's identifier, for
     * example Featured, so name() and getValue return different strings.
     */
    private String name;

    RouterMap(String name) {
        this.name = name;
    }

    public String getValue() {
        return name;
    }

    /**
     * String conversion gives the URL, not the identifier, but valueOf still expects the
     * identifier.
     */
    @Override
    public String toString() {
        return getValue();
    }

}
