/*
 * String keys for year, league, season and team identifiers, shared as constants.
 */
package com.zaldevel.utilities;

public class SharedPreferenceConstant {
    public static final String KEY_YEAR = "year";
    public static final String KEY_LEAGUE_ID = "league_id";
    public static final String KEY_SEASON_ID = "season_id";
    public static final String KEY_TEAM_ID = "team_id";
}
