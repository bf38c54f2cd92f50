/*
 * Holds one player's box-score line for one game in the game_player_stats table. It is filled
 * either from a JSON object or from a DFEGamePlayerLogModel. Both constructors build the id by
 * joining the game id and then the player id, so the same player in the same game maps to one row
 * whichever source was used. The PlayerStats enum maps each stored field to its column name.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;

import org.json.JSONObject;

@DatabaseTable(tableName = "game_player_stats")
public class PlayerStaticsDBModel
{
    /**
     * Starts as an empty string; a null DFE source leaves it that way, and both constructors
     * otherwise overwrite it.
     */
    @DatabaseField public String pos = "";
    /**
     * Composite key: game id followed by player id with no separator, so game "0021" and player
     * "203" give "0021203".
     */
    @DatabaseField(id = true) public String player_uid;
    @DatabaseField public String player_id;
    @DatabaseField public String game_id;
    /**
     * Boxed Boolean, so a stored row can hold null here; the JSON constructor always sets true or
     * false, and the DFE constructor does so whenever its source is non-null.
     */
    @DatabaseField public Boolean on_court;
    @DatabaseField public String min;
    @DatabaseField public int fga;
    @DatabaseField public int fgm;
    @DatabaseField public int tpa;
    @DatabaseField public int tpm;
    @DatabaseField public int fta;
    @DatabaseField public int ftm;
    @DatabaseField public int oreb;
    @DatabaseField public int dreb;
    @DatabaseField public int reb;
    @DatabaseField public int ast;
    @DatabaseField public int stl;
    @DatabaseField public int blk;
    @DatabaseField public int pf;
    @DatabaseField public int pts;
    @DatabaseField public int tov;
    @DatabaseField public int fbpts;
    @DatabaseField public int fbptsa;
    @DatabaseField public int fbptsm;
    @DatabaseField public int pip;
    @DatabaseField public int pipa;
    @DatabaseField public int pipm;
    @DatabaseField public int pm;
    @DatabaseField public int blka;
    @DatabaseField public int tf;
    @DatabaseField public String status;
    @DatabaseField public String team_id;
    @DatabaseField public int league_id;
    @DatabaseField public int league_year;

    public PlayerStaticsDBModel()
    {

    }

    /**
     * This constructor has no null check, so a null jsonObject throws NullPointerException on the
     * first line. Absent keys give "" for strings, 0 for counts and false for on_court, so a
     * missing stat cannot be told apart from a real zero.
     */
    public PlayerStaticsDBModel(Context context, JSONObject jsonObject)
    {
        // The game-then-player order must stay the same as in the DFE constructor, or the two
        // sources would produce different keys for the same row.
        player_uid = jsonObject.optString("game_id") + jsonObject.optString("player_id");
        player_id = jsonObject.optString("player_id");
        game_id = jsonObject.optString("game_id");
        on_court = jsonObject.optBoolean("on_court");
        pos = jsonObject.optString("pos");
        min = jsonObject.optString("min");
        fga = jsonObject.optInt("fga");
        fgm = jsonObject.optInt("fgm");
        tpa = jsonObject.optInt("tpa");
        tpm = jsonObject.optInt("tpm");
        fta = jsonObject.optInt("fta");
        ftm = jsonObject.optInt("ftm");
        oreb = jsonObject.optInt("oreb");
        dreb = jsonObject.optInt("dreb");
        reb = jsonObject.optInt("reb");
        ast = jsonObject.optInt("ast");
        stl = jsonObject.optInt("stl");
        blk = jsonObject.optInt("blk");
        pf = jsonObject.optInt("pf");
        pts = jsonObject.optInt("pts");
        tov = jsonObject.optInt("tov");
        fbpts = jsonObject.optInt("fbpts");
        fbptsa = jsonObject.optInt("fbptsa");
        fbptsm = jsonObject.optInt("fbptsm");
        pip = jsonObject.optInt("pip");
        pipa = jsonObject.optInt("pipa");
        pipm = jsonObject.optInt("pipm");
        pm = jsonObject.optInt("pm");
        blka = jsonObject.optInt("blka");
        tf = jsonObject.optInt("tf");
        status = jsonObject.optString("status");
        team_id = jsonObject.optString("team_id");
        league_id = jsonObject.optInt("league_id");
        league_year = jsonObject.optInt("league_year");

    }

    /**
     * Copies the DFE log field by field; a null source yields null strings, zero counts, a null
     * on_court and the empty pos.
     */
    public PlayerStaticsDBModel(DFEGamePlayerLogModel jsonObject)
    {
        if(jsonObject != null)
        {
            player_uid = jsonObject.getGameid() + jsonObject.getPlayerid();
            player_id = jsonObject.getPlayerid();
            game_id = jsonObject.getGameid();
            // Only a court value of exactly 1 counts as on court; 0, 2 or any other value gives
            // false.
            on_court = jsonObject.getCourt() == 1 ? true : false;
            pos = jsonObject.getPosition();

            // Builds min as zero-padded minutes and seconds: 5 and 7 become "05:07" and 34 and 12
            // become "34:12". Values of 100 or more keep all their digits, so 105 and 0 give
            // "105:00".
            min = String.format("%02d:%02d",jsonObject.getMinutesPerGame(),jsonObject.getSec());
            fga = jsonObject.getFieldGoalsAttempted();
            fgm = jsonObject.getFieldGoalsMade();
            tpa = jsonObject.getThreePointersAttempted();
            tpm = jsonObject.getThreePointersMade();
            fta = jsonObject.getFreeThrowsAttempted();
            ftm = jsonObject.getFreeThrowsMade();
            oreb = jsonObject.getOffensiveRebounds();
            dreb = jsonObject.getDefensiveRebounds();
            reb = jsonObject.getRebounds();
            ast = jsonObject.getAssists();
            stl = jsonObject.getSteals();
            blk = jsonObject.getBlocks();
            pf = jsonObject.getFouls();
            pts = jsonObject.getPoints();
            tov = jsonObject.getTurnovers();
            fbpts = jsonObject.getFastBreakPoints();
            fbptsa = jsonObject.getFastBreakPointsAttempted();
            fbptsm = jsonObject.getFastBreakPointsMade();
            pip = jsonObject.getPointsInPaint();
            pipa = jsonObject.getPointsInPaintAttempted();
            pipm = jsonObject.getPointsInPaintMade();
            pm = jsonObject.getPlusMinus();
            blka = jsonObject.getBlka();
            tf = jsonObject.getTeamTechnicalFouls();
            status = jsonObject.getStatus();
            team_id = jsonObject.getTeamid();
            // The league id arrives as text: "10" becomes 10, while a null or non-numeric value
            // throws NumberFormatException.
            league_id = Integer.parseInt(jsonObject.getLeagueId());
            league_year = jsonObject.getYear();
        }

    }

    /**
     * One constant per stored field; toString returns the column name so a constant can be used
     * wherever that name is needed as text.
     */
    public enum PlayerStats
    {
        PlayerUid("player_uid"),
        PlayerId("player_id"),
        GameId("game_id"),
        OnCourt("on_court"),
        Pos("pos"),
        Min("min"),
        Fga("fga"),
        Fgm("fgm"),
        Tpa("tpa"),
        Tpm("tpm"),
        Fta("fta"),
        Ftm("ftm"),
        Oreb("oreb"),
        Dreb("dreb"),
        Reb("reb"),
        Ast("ast"),
        Stl("stl"),
        Blk("blk"),
        Pf("pf"),
        Pts("pts"),
        Tov("tov"),
        Fbpts("fbpts"),
        Fbptsa("fbptsa"),
        Fbptsm("fbptsm"),
        Pip("pip"),
        Pipa("pipa"),
        Pipm("pipm"),
        Pm("pm"),
        Blka("blka"),
        Tf("tf"),
        Status("status"),
        TeamId("team_id"),
        LeagueId("league_id"),
        LeagueYear("league_year");

        private String name;

        private PlayerStats(String s) { name = s; }

        public String getValue() { return name; }

        @Override
        public String toString()
        {
            return getValue();
        }
    }
}
