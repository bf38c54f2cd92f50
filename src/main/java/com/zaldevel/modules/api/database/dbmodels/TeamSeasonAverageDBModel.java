/*
 * Holds one team's season averages as integer columns keyed by team_id. The constructor reads each
 * value using a TEAMSEASONAVERAGE constant as the JSON key. Each constant's value equals the
 * matching field name, so JSON keys, enum values and columns line up one to one.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "team_season_average")
public class TeamSeasonAverageDBModel {

    /**
     * Each constant's value is both the JSON key read in the constructor and the name of the
     * matching column.
     */
    public enum TEAMSEASONAVERAGE {
        TeamId("team_id"),
        Fgp("fgp"),
        Pts("pts"),
        Ast("ast"),
        Oreb("oreb"),
        Dreb("dreb"),
        Reb("reb"),
        Ftp("ftp"),
        Tpp("tpp"),
        Blk("blk"),
        Stl("stl"),
        Tov("tov"),
        Pf("pf");

        private String name;

        TEAMSEASONAVERAGE(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        @Override
        public String toString() {
            return this.getValue();
        }
    }

    /**
     * Primary key; a payload without team_id stores the empty string, so all such rows share one
     * key.
     */
    @DatabaseField(id = true)
    public String team_id;
    @DatabaseField
    public int fgp;
    @DatabaseField
    public int pts;
    @DatabaseField
    public int ast;
    @DatabaseField
    public int oreb;
    @DatabaseField
    public int dreb;
    @DatabaseField
    public int reb;
    @DatabaseField
    public int ftp;
    @DatabaseField
    public int tpp;
    @DatabaseField
    public int blk;
    @DatabaseField
    public int stl;
    @DatabaseField
    public int tov;
    @DatabaseField
    public int pf;


    public TeamSeasonAverageDBModel() {
    }

    /**
     * jsonObject must be non-null, because nothing guards it. optInt truncates fractions toward
     * zero, so an fgp of 45.7 is stored as 45, and a missing key stores 0.
     */
    public TeamSeasonAverageDBModel(Context context, JSONObject jsonObject) {

            this.team_id = jsonObject.optString(TEAMSEASONAVERAGE.TeamId.toString());
            this.fgp = jsonObject.optInt(TEAMSEASONAVERAGE.Fgp.toString());
            this.pts = jsonObject.optInt(TEAMSEASONAVERAGE.Pts.toString());
            this.ast = jsonObject.optInt(TEAMSEASONAVERAGE.Ast.toString());
            this.oreb = jsonObject.optInt(TEAMSEASONAVERAGE.Oreb.toString());
            this.dreb = jsonObject.optInt(TEAMSEASONAVERAGE.Dreb.toString());
            this.reb = jsonObject.optInt(TEAMSEASONAVERAGE.Reb.toString());
            this.ftp = jsonObject.optInt(TEAMSEASONAVERAGE.Ftp.toString());
            this.tpp = jsonObject.optInt(TEAMSEASONAVERAGE.Tpp.toString());
            this.blk = jsonObject.optInt(TEAMSEASONAVERAGE.Blk.toString());
            this.stl = jsonObject.optInt(TEAMSEASONAVERAGE.Stl.toString());
            this.tov = jsonObject.optInt(TEAMSEASONAVERAGE.Tov.toString());
            this.pf = jsonObject.optInt(TEAMSEASONAVERAGE.Pf.toString());

    }

}
