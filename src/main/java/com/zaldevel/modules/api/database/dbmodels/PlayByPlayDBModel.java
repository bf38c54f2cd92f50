/*
 * Stores one play-by-play event of a game in the play_by_play table, copied field by field from a
 * DFEPlayByPlayModel. The no-argument constructor serves ORMLite when it rebuilds rows. The nested
 * PlayByPlay enum maps each of the seventeen stored fields to its column name.
 */
package com.zaldevel.modules.api.database.dbmodels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;

@DatabaseTable(tableName = "play_by_play")
public class PlayByPlayDBModel
{
    /**
     * uid is the id column, but the conversion constructor does not set it, so it stays null until
     * it is assigned from outside this class.
     */
    @DatabaseField(id = true) public String uid;
    @DatabaseField public String game_id;
    @DatabaseField public int event_id;
    @DatabaseField public int period;
    @DatabaseField public String clock;
    @DatabaseField public String descr;
    @DatabaseField public int courtx;
    @DatabaseField public int courty;
    @DatabaseField public int opt1;
    @DatabaseField public int opt2;
    @DatabaseField public int message_type;
    @DatabaseField public int event_type;
    @DatabaseField public String opp_player_id;
    @DatabaseField public String team_id;
    @DatabaseField public String player_id;
    @DatabaseField public int home_score;
    @DatabaseField public int visitor_score;

    public PlayByPlayDBModel()
    {

    }

    /**
     * A null source leaves every field at its default: null for strings and 0 for ints.
     */
    public PlayByPlayDBModel(DFEPlayByPlayModel playByPlayModel)
    {
        if(playByPlayModel != null)
        {
            game_id = playByPlayModel.getGameid();
            event_id = playByPlayModel.getEvent();
            // The source period is text and is parsed here: "2" becomes 2, while a null or
            // non-numeric value throws NumberFormatException and aborts construction.
            period = Integer.parseInt(playByPlayModel.getPeriod());
            clock = playByPlayModel.getClock();
            descr = playByPlayModel.getDescription();
            courtx = playByPlayModel.getCourtlocationX();
            courty = playByPlayModel.getCourtlocationY();
            opt1 = playByPlayModel.getOptionEventType1();
            opt2 = playByPlayModel.getOptionEventType2();
            message_type = playByPlayModel.getMessageType();
            event_type = playByPlayModel.getEventType();
            opp_player_id = playByPlayModel.getOpposingPlayerID();
            team_id = playByPlayModel.getTeamId();
            player_id = playByPlayModel.getPlayerId();
            home_score = playByPlayModel.getHomeTeamScore();
            visitor_score = playByPlayModel.getVisitorTeamScore();
        }

    }

    /**
     * Each constant's string equals a field name of this class; toString returns that string so a
     * constant can stand in for the column name.
     */
    public static enum PlayByPlay
    {
        UID("uid"),
        GameId("game_id"),
        EventId("event_id"),
        Period("period"),
        Clock("clock"),
        Descr("descr"),
        Courtx("courtx"),
        Courty("courty"),
        Opt1("opt1"),
        Opt2("opt2"),
        MessageType("message_type"),
        EventType("event_type"),
        OppPlayerId("opp_player_id"),
        TeamId("team_id"),
        PlayerId("player_id"),
        HomeScore("home_score"),
        VisitorScore("visitor_score");

        private String name;

        private PlayByPlay(String s) { name = s; }

        public String getValue() { return name; }

        @Override
        public String toString()
        {
            return getValue();
        }
    }
}
