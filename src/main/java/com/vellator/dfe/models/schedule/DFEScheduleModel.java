package com.vellator.dfe.models.schedule;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.vellator.dfe.DFEQueryManager;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One game of a schedule (keys "schedule" / "schedules"): home team h, visitor v, broadcasters bd, status st
 * (3 = final) with its text stt and clock cl. gameISODate is not JSON: setScheduleDate() derives it from gametime.
 */
public class DFEScheduleModel extends RealmObject implements DFEBaseDataModel {

    @PrimaryKey
    private String uid;
    private String gid;
    private String gcode;
    private String gametime;
    private int year;
    private String league_id;
    private String season_id;
    private int st;
    private String stt;
    private String cl;
    private String game_state;
    private boolean hide;
    private ScheduleH h;
    private ScheduleV v;
    private ScheduleBD bd;
    private String buy_ticket;
    private String buy_ticket_url;
    private String logo_url;
    private String template_fields;
    private String custom_fields;
    private String cs_custom_fields;
    private Date gameISODate;

    public DFEScheduleModel() {
        this.uid = "";
        this.gid = "";
        this.gcode = "";
        this.gametime = "";
        this.year = 0;
        this.league_id = "";
        this.season_id = "";
        this.st = 0;
        this.stt = "";
        this.cl = "";
        this.game_state = "";
        this.hide = false;
        this.h = new ScheduleH();
        this.v = new ScheduleV();
        this.bd = new ScheduleBD();
        this.buy_ticket = "";
        this.buy_ticket_url = "";
        this.logo_url = "";
        this.template_fields = "";
        this.custom_fields = "";
        this.cs_custom_fields = "";
    }

    /**
     * Fills gameISODate from gametime, read as DFEQueryManager.getDateFormat() says: ISO text
     * ("yyyy-MM-dd'T'HH:mm:ss'Z'", else with milliseconds) or epoch milliseconds. Nothing happens when gametime
     * is empty; an ISO text that does not parse leaves gameISODate as it was.
     */
    public void setScheduleDate() {
        if (!TextUtils.isEmpty(gametime)) {
            switch (DFEQueryManager.getDateFormat()) {
                case ISO:
                    try {
                        gameISODate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(DFEUtilities.getUTCTime(gametime));
                    } catch (ParseException e) {
                        try {
                            gameISODate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(DFEUtilities.getEventUTCTime(gametime));
                        } catch (ParseException ex) {
                            Log.d("DFESchedule", "setScheduleDate Exception: " + ex);
                        }
                    }
                    break;
                default:
                    gameISODate = new Date(Long.parseLong(gametime));
                    break;
            }
        }
    }

    public String getUid() {
        return uid;
    }

    public String getGameid() {
        return gid;
    }

    public String getGamecode() {
        return gcode;
    }

    public Date getgameISODate() {
        return gameISODate;
    }

    public String getGametime() {
        return gametime;
    }

    public ScheduleV getVisitorSchedule() {
        return v;
    }

    public ScheduleH getHomeSchedule() {
        return h;
    }

    public ScheduleBD getBroadcasterDetail() {
        return bd;
    }

    public int getGameStatus() {
        return st;
    }

    public String getLeagueId() {
        return league_id;
    }

    public String getSeasonId() {
        return season_id;
    }

    public int getYear() {
        return year;
    }

    public String getBuyTicket() {
        return buy_ticket;
    }

    public String getBuy_ticket_url() {
        return buy_ticket_url;
    }

    public String getClock() {
        return cl;
    }

    public String getGame_state() {
        return game_state;
    }

    public String getStatusText() {
        return stt;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getTemplate_fields() {
        return template_fields;
    }

    public boolean isHide() {
        return hide;
    }

    @Override
    public void setInnerModelPrimaryKey() {
        // h, v and bd are different classes, so each can take uid; a broadcaster adds its own fields.
        if (uid == null) {
            return;
        }
        h.setPrimaryKey(uid);
        v.setPrimaryKey(uid);
        bd.setPrimaryKey(uid);
        for (ScheduleB broadcaster : bd.getB()) {
            if (broadcaster != null) {
                broadcaster.setPrimaryKey(uid + broadcaster.getScope() + broadcaster.getType() + broadcaster.getDisp());
            }
        }
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFEScheduleModel init() {
        DFEScheduleModel template = new DFEScheduleModel();
        template.bd.getB().add(new ScheduleB());
        return template;
    }
}
