/*
 * Holds one play-by-play event for a game and lets it pass between Android components as a
 * Parcelable. The database-row and feed-model constructors fill the raw numeric and id fields. The
 * JSON constructor fills only the five display strings. Fields from whichever source is not used
 * keep their defaults of null or 0. writeToParcel and the Parcel constructor move all 21 values,
 * so both must keep exactly the same order and types.
 */
package com.zaldevel.modules.api.wrappermodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldevel.modules.api.database.dbmodels.PlayByPlayDBModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;

import org.json.JSONObject;

public class PlayByPlayModel implements Parcelable {
    /**
     * Raw event fields, filled only by the database-row and feed-model constructors.
     */
    public String game_id;
    public int event_id;
    public int period;
    public String clock;
    public String descr;
    public int courtx;
    public int courty;
    public int opt1;
    public int opt2;
    public int message_type;
    public int event_type;
    public String opp_player_id;
    public String team_id;
    public String player_id;
    public int home_score;
    public int visitor_score;

    /**
     * Display strings, filled only by the JSON constructor.
     */
    public String scoreVisitor;
    public String scoreHome;
    public String team;
    public String time;
    public String desc;

    /**
     * A null row leaves every field at its default.
     */
    public PlayByPlayModel(PlayByPlayDBModel model) {
        if (model != null) {
            this.game_id = model.game_id;
            this.event_id = model.event_id;
            this.period = model.period;
            this.clock = model.clock;
            this.descr = model.descr;
            this.courtx = model.courtx;
            this.courty = model.courty;
            this.opt1 = model.opt1;
            this.opt2 = model.opt2;
            this.message_type = model.message_type;
            this.event_type = model.event_type;
            this.opp_player_id = model.opp_player_id;
            this.team_id = model.team_id;
            this.player_id = model.player_id;
            this.home_score = model.home_score;
            this.visitor_score = model.visitor_score;
        }
    }

    public PlayByPlayModel(DFEPlayByPlayModel model) {
        if (model != null) {
            this.game_id = model.getGameid();
            this.event_id = model.getEvent();
            // The feed gives period as a string, so a null or non-numeric value such as an empty
            // string throws NumberFormatException; "2" becomes 2.
            this.period = Integer.parseInt(model.getPeriod());
            this.clock = model.getClock();
            this.descr = model.getDescription();
            this.courtx = model.getCourtlocationX();
            this.courty = model.getCourtlocationY();
            this.opt1 = model.getOptionEventType1();
            this.opt2 = model.getOptionEventType2();
            this.message_type = model.getMessageType();
            this.event_type = model.getEventType();
            this.opp_player_id = model.getOpposingPlayerID();
            this.team_id = model.getTeamId();
            this.player_id = model.getPlayerId();
            this.home_score = model.getHomeTeamScore();
            this.visitor_score = model.getVisitorTeamScore();
        }
    }

    /**
     * Requires a non-null object because there is no null check here. optString turns each missing
     * key into an empty string.
     */
    public PlayByPlayModel(JSONObject object) {
        this.scoreVisitor = object.optString("scoreVisitor");
        this.scoreHome = object.optString("scoreHome");
        this.desc = object.optString("desc");
        this.team = object.optString("team");
        this.time = object.optString("time");
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: 16 raw fields first, then the five display strings.
        // Adding a field means adding it at the same position in the Parcel constructor.
        dest.writeString(this.game_id);
        dest.writeInt(this.event_id);
        dest.writeInt(this.period);
        dest.writeString(this.clock);
        dest.writeString(this.descr);
        dest.writeInt(this.courtx);
        dest.writeInt(this.courty);
        dest.writeInt(this.opt1);
        dest.writeInt(this.opt2);
        dest.writeInt(this.message_type);
        dest.writeInt(this.event_type);
        dest.writeString(this.opp_player_id);
        dest.writeString(this.team_id);
        dest.writeString(this.player_id);
        dest.writeInt(this.home_score);
        dest.writeInt(this.visitor_score);
        dest.writeString(this.scoreVisitor);
        dest.writeString(this.scoreHome);
        dest.writeString(this.team);
        dest.writeString(this.time);
        dest.writeString(this.desc);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; a mismatch would shift every following
     * value into the wrong field.
     */
    protected PlayByPlayModel(Parcel in) {
        this.game_id = in.readString();
        this.event_id = in.readInt();
        this.period = in.readInt();
        this.clock = in.readString();
        this.descr = in.readString();
        this.courtx = in.readInt();
        this.courty = in.readInt();
        this.opt1 = in.readInt();
        this.opt2 = in.readInt();
        this.message_type = in.readInt();
        this.event_type = in.readInt();
        this.opp_player_id = in.readString();
        this.team_id = in.readString();
        this.player_id = in.readString();
        this.home_score = in.readInt();
        this.visitor_score = in.readInt();
        this.scoreVisitor = in.readString();
        this.scoreHome = in.readString();
        this.team = in.readString();
        this.time = in.readString();
        this.desc = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<PlayByPlayModel> CREATOR = new Parcelable.Creator<PlayByPlayModel>() {
        @Override
        public PlayByPlayModel createFromParcel(Parcel source) {
            return new PlayByPlayModel(source);
        }

        @Override
        public PlayByPlayModel[] newArray(int size) {
            return new PlayByPlayModel[size];
        }
    };
}
