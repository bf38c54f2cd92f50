/*
 * Holds one team's season statistics in the team_stats table and builds it from a nested JSON
 * payload. The JSON constructor copies the top-level ids, then reads an optional "adv_stats"
 * object and a "stats" object whose per-category sub-objects each supply a value and a rank. The
 * fgp, tpp and ftp categories also supply "ma" and "at". A category that is absent or empty leaves
 * its fields at the Java defaults, 0.0 for doubles and null for strings. The TEAMSTATS enum lists
 * the column names for queries.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

/**
 * Model class for Team stats table
 */
@DatabaseTable(tableName = "team_stats")
public class TeamStatsDBModel {

    /**
     * Primary key from the payload's "uid"; team_id is a plain column, so it need not be unique in
     * the table.
     */
    @DatabaseField(id = true)
    public String uid;

    @DatabaseField
    public String team_id;

    /**
     * Advanced metrics, set only when "adv_stats" is a non-empty object; a key missing inside it
     * yields NaN, the optDouble default, not 0.0.
     */
    @DatabaseField
    public double adv_off_rtg;
    @DatabaseField
    public double adv_def_rtg;
    @DatabaseField
    public double adv_efg_pct;
    @DatabaseField
    public double adv_pace;
    @DatabaseField
    public double adv_ast_pct;
    @DatabaseField
    public double adv_reb_pct;

    @DatabaseField
    public double ppg_value;
    /**
     * Ranks are kept as text: optString turns a numeric rank such as 5 into "5", and a missing
     * rank inside a present category becomes "" rather than null.
     */
    @DatabaseField
    public String ppg_rank;

    @DatabaseField
    public double oppg_value;
    @DatabaseField
    public String oppg_rank;

    @DatabaseField
    public String rpg_rank;
    @DatabaseField
    public double rpg_value;

    @DatabaseField
    public double apg_value;
    @DatabaseField
    public String apg_rank;

    @DatabaseField
    public double spg_value;
    @DatabaseField
    public String spg_rank;

    @DatabaseField
    public double bpg_value;
    @DatabaseField
    public String bpg_rank;

    @DatabaseField
    public double fgp_value;
    @DatabaseField
    public String fgp_rank;
    /**
     * Made and attempted counts for field goals; with ma 38 and at 84, fgp_value is still whatever
     * the payload sends, not 38 / 84 computed here.
     */
    @DatabaseField
    public double fgp_ma;
    @DatabaseField
    public double fgp_at;

    @DatabaseField
    public double tpp_value;
    @DatabaseField
    public String tpp_rank;
    @DatabaseField
    public double tpp_ma;
    @DatabaseField
    public double tpp_at;

    @DatabaseField
    public double ftp_value;
    @DatabaseField
    public String ftp_rank;
    @DatabaseField
    public double ftp_ma;
    @DatabaseField
    public double ftp_at;

    @DatabaseField
    public double tov_value;
    @DatabaseField
    public String tov_rank;

    @DatabaseField
    public int league_id;

    @DatabaseField
    public int league_year;

    public TeamStatsDBModel() {
    }

    /**
     * A null payload yields an all-default instance; otherwise league_id and league_year go
     * through optInt, so a missing or non-numeric value becomes 0.
     */
    public TeamStatsDBModel(final Context context, final JSONObject jsonObject) {
        if (jsonObject != null) {
            this.uid = jsonObject.optString("uid");
            this.team_id = jsonObject.optString("team_id");
            //league_id
            this.league_id = jsonObject.optInt("league_id");
            //league_year
            this.league_year = jsonObject.optInt("league_year");

            final JSONObject advJObj = jsonObject.optJSONObject("adv_stats");
            // The length check treats {} like a missing object, so an empty "adv_stats" leaves all
            // six fields at 0.0 instead of NaN.
            if (advJObj != null && advJObj.length() > 0) {
                this.adv_off_rtg = advJObj.optDouble("off_rtg");
                this.adv_def_rtg = advJObj.optDouble("def_rtg");
                this.adv_efg_pct = advJObj.optDouble("efg_pct");
                this.adv_pace = advJObj.optDouble("pace");
                this.adv_ast_pct = advJObj.optDouble("ast_pct");
                this.adv_reb_pct = advJObj.optDouble("reb_pct");
            }

            // The per-category reads below call methods on this object directly, so the payload is
            // expected to contain "stats" as a JSON object.
            final JSONObject statsJObj = jsonObject.optJSONObject("stats"); //"stats": {}
            // ppg
            JSONObject jObj = statsJObj.optJSONObject("ppg"); //"ppg": {}
            // Every category follows this pattern with jObj reused; e.g. "ppg": {"value": 112.4,
            // "rank": 3} gives ppg_value 112.4 and ppg_rank "3".
            if (jObj != null && jObj.length() > 0) {
                this.ppg_value = jObj.optDouble("value");
                this.ppg_rank = jObj.optString("rank");
            }
            // oppg
            jObj = statsJObj.optJSONObject("oppg");
            if (jObj != null && jObj.length() > 0) {
                this.oppg_value = jObj.optDouble("value");
                this.oppg_rank = jObj.optString("rank");
            }
            //rpg
            jObj = statsJObj.optJSONObject("rpg");
            if (jObj != null && jObj.length() > 0) {
                this.rpg_rank = jObj.optString("rank");
                this.rpg_value = jObj.optDouble("value");
            }

            //apg
            jObj = statsJObj.optJSONObject("apg");
            if (jObj != null && jObj.length() > 0) {
                this.apg_value = jObj.optDouble("value");
                this.apg_rank = jObj.optString("rank");
            }
            //spg
            jObj = statsJObj.optJSONObject("spg");
            if (jObj != null && jObj.length() > 0) {
                this.spg_value = jObj.optDouble("value");
                this.spg_rank = jObj.optString("rank");
            }
            //bpg
            jObj = statsJObj.optJSONObject("bpg");
            if (jObj != null && jObj.length() > 0) {
                this.bpg_value = jObj.optDouble("value");
                this.bpg_rank = jObj.optString("rank");
            }
            //fgp
            jObj = statsJObj.optJSONObject("fgp");
            // If "ma" or "at" is absent the field gets NaN, while value and rank may still be set.
            if (jObj != null && jObj.length() > 0) {
                this.fgp_value = jObj.optDouble("value");
                this.fgp_rank = jObj.optString("rank");
                this.fgp_ma = jObj.optDouble("ma");
                this.fgp_at = jObj.optDouble("at");

            }
            //tpp
            jObj = statsJObj.optJSONObject("tpp");
            if (jObj != null && jObj.length() > 0) {
                this.tpp_value = jObj.optDouble("value");
                this.tpp_rank = jObj.optString("rank");
                this.tpp_ma = jObj.optDouble("ma");
                this.tpp_at = jObj.optDouble("at");

            }
            //ftp
            jObj = statsJObj.optJSONObject("ftp");
            if (jObj != null && jObj.length() > 0) {
                this.ftp_value = jObj.optDouble("value");
                this.ftp_rank = jObj.optString("rank");
                this.ftp_ma = jObj.optDouble("ma");
                this.ftp_at = jObj.optDouble("at");
            }
            //tov
            jObj = statsJObj.optJSONObject("tov");
            if (jObj != null && jObj.length() > 0) {
                this.tov_value = jObj.optDouble("value");
                this.tov_rank = jObj.optString("rank");
            }

        }
    }

    /**
     * Enum class for select Team stats table names
     */
    public enum TEAMSTATS {
        /**
         * Column-name strings matching the annotated field names, returned by getValue and
         * toString for use in query builders.
         */
        UID("uid"), TeamId("team_id"), AdvOffRTG("adv_off_rtg"), AdvDefRTG("adv_def_rtg"), AdvEfgPct("adv_efg_pct"),
        AdvPace("adv_pace"), AdvAstPct("adv_ast_pct"), AdvRebPct("adv_reb_pct"),
        PpgValue("ppg_value"), PpgRank("ppg_rank"), OppgValue("oppg_value"), OppgRank("oppg_rank"), RpgRank("rpg_rank"), RpgValue("rpg_value"),
        ApgValue("apg_value"), ApgRank("apg_rank"), SpgValue("spg_value"), SpgRank("spg_rank"), BpgValue("bpg_value"), BpgRank("bpg_rank"),
        FgpValue("fgp_value"), FgpRank("fgp_rank"), FgpMa("fgp_ma"), FgpAt("fgp_at"), TppValue("tpp_value"), TppRank("tpp_rank"), TppMa("tpp_ma"), TppAt("tpp_at"),
        FtpValue("ftp_value"), FtpRank("ftp_rank"), FtpMa("ftp_ma"), FtpAt("ftp_at"), TovValue("tov_value"), TovRank("tov_rank"), LeagueId("league_id"), LeagueYear("league_year");

        private String name;

        TEAMSTATS(String name) {
            this.name = name;
        }

        public String getValue() {
            return this.name;
        }

        @Override
        public String toString() {
            return getValue();
        }
    }
}
