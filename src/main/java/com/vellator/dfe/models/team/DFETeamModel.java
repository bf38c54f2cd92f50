/*
 * Models one team entry stored in Realm under uid, with fifteen fields: year; the text fields tid,
 * tn, co, sta, di, ta and tc; logo; color; league and season ids; and template and custom fields.
 * Nothing is nested, so setInnerModelPrimaryKey does nothing and queryAll serializes a fresh
 * default instance as the query template. Plain getters cover some fields, while the realmGet$ and
 * realmSet$ pairs cover all fifteen, each reading or writing its field directly.
 */
package com.vellator.dfe.models.team;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_team_DFETeamModelRealmProxyInterface;

public class DFETeamModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_team_DFETeamModelRealmProxyInterface {

    /**
     * An int that starts at 0. Gson writes primitive fields even at zero, so year always appears
     * in the template.
     */
    private int year;
    private String tid;
    private String tn;
    /**
     * Realm identifies a stored team by this value. It starts as "" and nothing in this class
     * derives it.
     */
    @PrimaryKey
    private String uid;
    private String co;
    private String sta;
    private String di;
    private String ta;
    private String tc;
    private String logo;
    private String color;
    private String league_id;
    private String season_id;
    private String template_fields;
    private String custom_fields;

    /**
     * Strings start as "" rather than null. Gson leaves null fields out, so every field name
     * reaches the queryAll template.
     */
    public DFETeamModel() {
        this.year = 0;
        this.tid = "";
        this.tn = "";
        this.uid = "";
        this.co = "";
        this.sta = "";
        this.di = "";
        this.ta = "";
        this.tc = "";
        this.logo = "";
        this.color = "";
        this.league_id = "";
        this.season_id = "";
        this.template_fields = "";
        this.custom_fields = "";
    }

    /**
     * These getters return the fields as stored. Outside the realm accessors, there is no getter
     * for uid, sta, color, season_id, template_fields or custom_fields.
     */
    public String getTid() {
        return tid;
    }

    public String getTn() {
        return tn;
    }

    public String getTa() {
        return ta;
    }

    public String getTc() {
        return tc;
    }

    public String getDi() {
        return di;
    }

    public String getCo() {
        return co;
    }

    public String getLogo() {
        return logo;
    }

    public String getLeague_id() {
        return league_id;
    }

    public int getYear() {
        return year;
    }

    /**
     * Empty because a team holds no nested Realm objects whose keys would need the uid.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * There are no lists to seed, so a default instance already holds every field the template
     * needs.
     */
    private DFETeamModel init() {
        DFETeamModel template = new DFETeamModel();
        return template;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$year(int value) {
        this.year = value;
    }

    @Override
    public String realmGet$tid() {
        return tid;
    }

    @Override
    public void realmSet$tid(String value) {
        this.tid = value;
    }

    @Override
    public String realmGet$tn() {
        return tn;
    }

    @Override
    public void realmSet$tn(String value) {
        this.tn = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    /**
     * Writes the key field directly with no check, so a null or repeated uid is not caught here.
     */
    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$co() {
        return co;
    }

    @Override
    public void realmSet$co(String value) {
        this.co = value;
    }

    @Override
    public String realmGet$sta() {
        return sta;
    }

    @Override
    public void realmSet$sta(String value) {
        this.sta = value;
    }

    @Override
    public String realmGet$di() {
        return di;
    }

    @Override
    public void realmSet$di(String value) {
        this.di = value;
    }

    @Override
    public String realmGet$ta() {
        return ta;
    }

    @Override
    public void realmSet$ta(String value) {
        this.ta = value;
    }

    @Override
    public String realmGet$tc() {
        return tc;
    }

    @Override
    public void realmSet$tc(String value) {
        this.tc = value;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public void realmSet$logo(String value) {
        this.logo = value;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String value) {
        this.color = value;
    }

    @Override
    public String realmGet$league_id() {
        return league_id;
    }

    @Override
    public void realmSet$league_id(String value) {
        this.league_id = value;
    }

    @Override
    public String realmGet$season_id() {
        return season_id;
    }

    @Override
    public void realmSet$season_id(String value) {
        this.season_id = value;
    }

    @Override
    public String realmGet$template_fields() {
        return template_fields;
    }

    @Override
    public void realmSet$template_fields(String value) {
        this.template_fields = value;
    }

    @Override
    public String realmGet$custom_fields() {
        return custom_fields;
    }

    @Override
    public void realmSet$custom_fields(String value) {
        this.custom_fields = value;
    }
}
