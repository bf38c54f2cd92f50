/*
 * Stores league, season, team and image-URL strings plus a recording flag as a Realm object keyed
 * by primaryKey. DFEConfigModel.getNBAConfig builds one from a nested part of its integrations
 * JSON with Gson, and setInnerModelPrimaryKey then sets primaryKey to the parent's uid. Values are
 * only held here; nothing in the class checks or formats them.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Config extends RealmObject {

    @PrimaryKey
    private String primaryKey;

    /**
     * Gson matches JSON keys to these field names, not to the setter names, so the values behind
     * getConference and getDivision come from keys spelled co and di.
     */
    private String year, league_id, season_id, headshot_url,action_url, team_logo_url ,team_id, team_name, co, di;
    private boolean recording;

    /**
     * Unlike CMS, every string starts empty rather than null and recording starts false, so a key
     * missing from the deserialized JSON leaves "" or false in place.
     */
    public Config() {
        super();
        // Set defaults
        setYear("");
        setLeague_id("");
        setSeason_id("");
        setHeadshot_url("");
        setAction_url("");
        setTeam_logo_url("");
        setRecording(false);
        setTeam_id("");
        setTeam_name("");
        setConference("");
        setDivision("");
        setPrimaryKey("");
    }

    public String getHeadshot_url() {
        return headshot_url;
    }

    public void setHeadshot_url(String headshot_url) {
        this.headshot_url = headshot_url;
    }

    public String getAction_url() {
        return action_url;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public String getTeam_logo_url() {
        return team_logo_url;
    }

    public void setTeam_logo_url(String team_logo_url) {
        this.team_logo_url = team_logo_url;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getConference() {
        return co;
    }

    public void setConference(String co) {
        this.co = co;
    }

    public String getDivision() {
        return di;
    }

    public void setDivision(String di) {
        this.di = di;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
