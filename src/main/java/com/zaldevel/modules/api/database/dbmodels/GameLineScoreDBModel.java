/*
 * Holds one team's line score for one game in the game_linescore table. It can be built either
 * from a JSON object or from a GameDetailLineScore model. Both paths form the primary key by
 * joining the team id and the game id, which gives one key per team per game that
 * GameDetailsDBModel can refer to. The model-based path also builds a GameTeamStatsModel, held in
 * a field without a DatabaseField annotation and therefore not stored in this table.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zaldevel.modules.api.wrappermodels.GameTeamStatsModel;
import com.vellator.dfe.models.gamedetail.GameDetailLineScore;

import org.json.JSONObject;

@DatabaseTable(tableName = "game_linescore")
public class GameLineScoreDBModel {

    /**
     * Team id directly followed by game id with no separator, for example "12" and "0042" give
     * "120042".
     */
    @DatabaseField(id = true)
    public String _id;

    /**
     * Stored as text; the model constructor converts the numeric score with String.valueOf.
     */
    @DatabaseField
    public String score;

    /**
     * Only the JSON constructor fills this field; the model path leaves it null.
     */
    @DatabaseField
    public String record;

    @DatabaseField
    public String teamId;

    @DatabaseField
    public String gameId;

    /**
     * Points per period; a period key absent from the JSON reads as 0.
     */
    @DatabaseField
    public int q1;

    @DatabaseField
    public int q2;

    @DatabaseField
    public int q3;

    @DatabaseField
    public int q4;

    /**
     * Overtime periods one through ten; any key absent from the JSON leaves 0.
     */
    @DatabaseField
    public int ot1;

    @DatabaseField
    public int ot2;

    @DatabaseField
    public int ot3;

    @DatabaseField
    public int ot4;

    @DatabaseField
    public int ot5;

    @DatabaseField
    public int ot6;

    @DatabaseField
    public int ot7;

    @DatabaseField
    public int ot8;

    @DatabaseField
    public int ot9;

    @DatabaseField
    public int ot10;

    /**
     * Full and short timeouts remaining, read from the matching getters in the model constructor.
     */
    @DatabaseField
    public int ftout;

    @DatabaseField
    public int stout;

    /**
     * Has no DatabaseField annotation, so ORMLite does not persist it. Only the model constructor
     * sets it, so it is null after JSON construction or a database read.
     */
    public GameTeamStatsModel gameTeamStatsModel;

    public GameLineScoreDBModel() {
        super();
    }

    /**
     * A null json leaves every field at its default, and missing numeric keys read as 0 through
     * optInt.
     */
    public GameLineScoreDBModel(Context context, JSONObject json) {
        if (json != null) {
            this._id = json.optString("team_id") + json.optString("game_id");
            this.score = json.optString("score");
            this.record = json.optString("record");
            this.teamId = json.optString("team_id");
            this.gameId = json.optString("game_id");
            this.q1 = json.optInt("q1");
            this.q2 = json.optInt("q2");
            this.q3 = json.optInt("q3");
            this.q4 = json.optInt("q4");
            this.ot1 = json.optInt("ot1");
            this.ot2 = json.optInt("ot2");
            this.ot3 = json.optInt("ot3");
            this.ot4 = json.optInt("ot4");
            this.ot5 = json.optInt("ot5");
            this.ot6 = json.optInt("ot6");
            this.ot7 = json.optInt("ot7");
            this.ot8 = json.optInt("ot8");
            this.ot9 = json.optInt("ot9");
            this.ot10 = json.optInt("ot10");
            this.ftout = json.optInt("ftout");
            this.stout = json.optInt("stout");
        }
    }

    /**
     * gameId is passed in separately because both the key and the gameId field use it. A null
     * gameDetailLineScore leaves every field unset.
     */
    public GameLineScoreDBModel(GameDetailLineScore gameDetailLineScore, String gameId) {
        if (gameDetailLineScore != null) {
            this._id = gameDetailLineScore.getTeamID() + gameId;
            this.score = String.valueOf(gameDetailLineScore.getScore());
            this.teamId = gameDetailLineScore.getTeamID();
            this.gameId = gameId;
            this.q1 = gameDetailLineScore.getQuarter1Points();
            this.q2 = gameDetailLineScore.getQuarter2Points();
            this.q3 = gameDetailLineScore.getQuarter3Points();
            this.q4 = gameDetailLineScore.getQuarter4Points();
            this.ot1 = gameDetailLineScore.getOvertime1Points();
            this.ot2 = gameDetailLineScore.getOvertime2Points();
            this.ot3 = gameDetailLineScore.getOvertime3Points();
            this.ot4 = gameDetailLineScore.getOvertime4Points();
            this.ot5 = gameDetailLineScore.getOvertime5Points();
            this.ot6 = gameDetailLineScore.getOvertime6Points();
            this.ot7 = gameDetailLineScore.getOvertime7Points();
            this.ot8 = gameDetailLineScore.getOvertime8Points();
            this.ot9 = gameDetailLineScore.getOvertime9Points();
            this.ot10 = gameDetailLineScore.getOvertime10Points();
            this.ftout = gameDetailLineScore.getFullTimeoutsRemaining();
            this.stout = gameDetailLineScore.getShortTimeoutsRemaining();
            // Built after teamId and gameId are assigned, because it receives both values.
            this.gameTeamStatsModel = new GameTeamStatsModel(gameDetailLineScore.getTeamStatsGame(), teamId, gameId);
        }
    }

    /**
     * toString returns the same string as getValue, so a constant can stand wherever a column name
     * is expected.
     */
    public enum GAME_LINESCORE {
        Id("_id"),
        Score("score"),
        TeamId("teamId"),
        GameId("gameId"),
        Q1("q1"),
        Q2("q2"),
        Q3("q3"),
        Q4("q4"),
        OT1("ot1"),
        OT2("ot2"),
        OT3("ot3"),
        OT4("ot4"),
        OT5("ot5"),
        OT6("ot6"),
        OT7("ot7"),
        OT8("ot8"),
        OT9("ot9"),
        OT10("ot10"),
        FullTimeOut("ftout"),
        ShortTimeOut("stout");

        private String name;

        GAME_LINESCORE(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        public String toString() {
            return this.getValue();
        }
    }
}
