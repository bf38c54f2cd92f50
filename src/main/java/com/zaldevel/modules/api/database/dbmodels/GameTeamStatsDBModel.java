/*
 * Maps one row of the game_team_stats table and builds it from a JSON stat object. The JSON
 * constructor copies each key into the field of the same name. ORMLite needs the no-argument
 * constructor to create instances when it reads rows back. The nested enum holds the column names
 * as strings, and its toString returns the same string, so a constant can stand in wherever a
 * column name string is expected.
 */
package com.zaldevel.modules.api.database.dbmodels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "game_team_stats")
public class GameTeamStatsDBModel {

    /**
     * Primary key, filled from the JSON uid key rather than a key named _id, so two stat objects
     * with the same uid map to the same row.
     */
    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String team_id;

    @DatabaseField
    public String game_id;

    @DatabaseField
    public int fga;

    @DatabaseField
    public int fgm;

    @DatabaseField
    public int tpa;

    @DatabaseField
    public int tpm;

    @DatabaseField
    public int fta;

    @DatabaseField
    public int ftm;

    @DatabaseField
    public int oreb;

    @DatabaseField
    public int dreb;

    @DatabaseField
    public int reb;

    @DatabaseField
    public int ast;

    @DatabaseField
    public int stl;

    @DatabaseField
    public int blk;

    @DatabaseField
    public int pf;

    @DatabaseField
    public int tov;

    @DatabaseField
    public int tf;

    @DatabaseField
    public int fbpts;

    @DatabaseField
    public int fbptsa;

    @DatabaseField
    public int fbptsm;

    @DatabaseField
    public int pip;

    @DatabaseField
    public int pipa;


    @DatabaseField
    public int pipm;

    @DatabaseField
    public int ble;

    @DatabaseField
    public int bpts;


    /**
     * fgp, tpp and ftp are stored as int, and optInt truncates a fractional JSON number, so a
     * value of 45.6 is kept as 45.
     */
    @DatabaseField
    public int fgp;

    @DatabaseField
    public int tpp;

    @DatabaseField
    public int ftp;

    public GameTeamStatsDBModel() {
    }

    /**
     * A null stat leaves every field at its default: null for strings and 0 for ints. A missing
     * key gives "" through optString and 0 through optInt, so an absent count cannot be told apart
     * from a real zero.
     */
    public GameTeamStatsDBModel(JSONObject stat){

        if (stat != null){
            _id = stat.optString("uid");
            team_id = stat.optString("team_id");
            game_id = stat.optString("game_id");

            fga = stat.optInt("fga");
            fgm = stat.optInt("fgm");

            tpa = stat.optInt("tpa");
            tpm = stat.optInt("tpm");

            fta = stat.optInt("fta");
            ftm = stat.optInt("ftm");

            oreb = stat.optInt("oreb");
            dreb = stat.optInt("dreb");

            reb = stat.optInt("reb");
            ast = stat.optInt("ast");

            stl = stat.optInt("stl");
            blk = stat.optInt("blk");

            pf = stat.optInt("pf");
            tov = stat.optInt("tov");

            tf = stat.optInt("tf");
            fbpts = stat.optInt("fbpts");

            fbptsa = stat.optInt("fbptsa");
            fbptsm = stat.optInt("fbptsm");

            pip = stat.optInt("pip");
            pipa = stat.optInt("pipa");

            pipm = stat.optInt("pipm");
            ble = stat.optInt("ble");

            bpts = stat.optInt("bpts");
            fgp = stat.optInt("fgp");

            tpp = stat.optInt("tpp");
            ftp = stat.optInt("ftp");
        }

    }

    /**
     * Each string equals the Java field name, which ORMLite uses as the column name because no
     * field sets columnName; keep the two in step when renaming a field.
     */
    public enum GAME_TEAM_STATS {

        ID("_id"),
        TEAM_ID("team_id"),
        GAME_ID("game_id"),

        FGA("fga"),
        FGM("fgm"),
        TPA("tpa"),
        TPM("tpm"),
        FTA("fta"),
        FTM("ftm"),
        OREB("oreb"),
        DREB("dreb"),
        REB("reb"),
        AST("ast"),
        STL("stl"),
        BLK("blk"),
        PF("pf"),
        TOV("tov"),
        TF("tf"),
        FBPTS("fbpts"),
        FBPTSA("fbptsa"),
        FBPTSM("fbptsm"),
        PIP("pip"),
        PIPA("pipa"),
        PIPM("pipm"),
        BLE("ble"),
        BPTS("bpts"),

        FGP("fgp"),
        TPP("tpp"),
        FTP("ftp"),
        ;


        private String name;

        GAME_TEAM_STATS(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        @Override
        public String toString() {
            return getValue();
        }
    }
}
