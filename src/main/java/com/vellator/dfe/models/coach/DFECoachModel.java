/*
 * Holds one coach's profile for a season as a Realm-stored record keyed by uid. The profile is
 * mostly text fields such as fn, ln, ct, bio, college, the image URLs, dob and age, plus order,
 * year and a hide flag. Plain getters expose the profile for reading, two of them under names that
 * differ from their fields. The realmGet$/realmSet$ pairs read and write every field. queryAll()
 * serializes a default instance, so the JSON it hands on lists each declared field name.
 */
package com.vellator.dfe.models.coach;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_coach_DFECoachModelRealmProxyInterface;

public class DFECoachModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_coach_DFECoachModelRealmProxyInterface {

    private String action_image_url;
    private String college;
    private String cs_custom_fields;
    private String headshot_image_url;
    private String custom_fields;
    private String template_fields;
    private String fn;
    private String ln;
    private String ct;
    private String bio;
    /**
     * Realm primary key: at most one stored coach record exists per uid value.
     */
    @PrimaryKey
    private String uid;
    private String season_id;
    private String pid;
    private String tid;
    private String league_id;
    /**
     * order and year are ints and hide is a boolean. The constructor leaves them at 0, 0 and
     * false, which Gson writes as "order":0, "year":0 and "hide":false.
     */
    private int year;
    private int order;
    /**
     * age is kept as text, like dob, so no numeric handling of it happens in this class.
     */
    private String age;
    private boolean hide;
    private String dob;

    /**
     * Every String starts as "" rather than null. Gson omits null fields by default, so these
     * defaults keep each field name present in the JSON that queryAll() builds from a fresh
     * instance.
     */
    public DFECoachModel() {
        this.action_image_url = "";
        this.college = "";
        this.cs_custom_fields = "";
        this.headshot_image_url = "";
        this.custom_fields = "";
        this.template_fields = "";
        this.fn = "";
        this.ln = "";
        this.ct = "";
        this.bio = "";
        this.uid = "";
        this.season_id = "";
        this.pid = "";
        this.tid = "";
        this.league_id = "";
        this.year = 0;
        this.order = 0;
        this.age = "";
        this.hide = false;
        this.dob = "";
    }

    /**
     * Returns pid under a different name, and getTeamId below does the same for tid. A search for
     * getPid or getTid finds nothing in this class.
     */
    public String getPersonid() {
        return pid;
    }

    public String getTeamId() {
        return tid;
    }

    public String getFn() {
        return fn;
    }

    public String getLn() {
        return ln;
    }

    public String getCt() {
        return ct;
    }

    public String getDob() {
        return dob;
    }

    public String getBio() {
        return bio;
    }

    public String getCollege() {
        return college;
    }

    public String getHeadshot_image_url() {
        return headshot_image_url;
    }

    public String getAction_image_url() {
        return action_image_url;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getTemplate_fields() {
        return template_fields;
    }

    public int getOrder() {
        return order;
    }

    public int getYear() {
        return year;
    }

    /**
     * Uses the is- prefix for the boolean getter. hide reads false unless realmSet$hide stored
     * true.
     */
    public boolean isHide() {
        return hide;
    }

    /**
     * Required by DFEBaseDataModel. The body is empty, so calling it leaves uid and every other
     * field as they were.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    /**
     * Serializes the default instance from init(), not this object, so the output is the same on
     * every call. For example, fn becomes "fn":"" and hide becomes "hide":false before the JSON
     * goes to DFEUtilities.jsonToGraphql.
     */
    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * Returns a new instance instead of this, so a loaded coach's values never enter the query
     * JSON.
     */
    private DFECoachModel init() {
        DFECoachModel template = new DFECoachModel();
        return template;
    }

    /**
     * The accessors below mirror each field one to one. cs_custom_fields, custom_fields, uid,
     * season_id and age have no plain getter and are read only through these accessors.
     */
    @Override
    public String realmGet$action_image_url() {
        return action_image_url;
    }

    @Override
    public void realmSet$action_image_url(String value) {
        this.action_image_url = value;
    }

    @Override
    public String realmGet$college() {
        return college;
    }

    @Override
    public void realmSet$college(String value) {
        this.college = value;
    }

    @Override
    public String realmGet$cs_custom_fields() {
        return cs_custom_fields;
    }

    @Override
    public void realmSet$cs_custom_fields(String value) {
        this.cs_custom_fields = value;
    }

    @Override
    public String realmGet$headshot_image_url() {
        return headshot_image_url;
    }

    @Override
    public void realmSet$headshot_image_url(String value) {
        this.headshot_image_url = value;
    }

    @Override
    public String realmGet$custom_fields() {
        return custom_fields;
    }

    @Override
    public void realmSet$custom_fields(String value) {
        this.custom_fields = value;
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
    public String realmGet$fn() {
        return fn;
    }

    @Override
    public void realmSet$fn(String value) {
        this.fn = value;
    }

    @Override
    public String realmGet$ln() {
        return ln;
    }

    @Override
    public void realmSet$ln(String value) {
        this.ln = value;
    }

    @Override
    public String realmGet$ct() {
        return ct;
    }

    @Override
    public void realmSet$ct(String value) {
        this.ct = value;
    }

    @Override
    public String realmGet$bio() {
        return bio;
    }

    @Override
    public void realmSet$bio(String value) {
        this.bio = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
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
    public String realmGet$pid() {
        return pid;
    }

    @Override
    public void realmSet$pid(String value) {
        this.pid = value;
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
    public String realmGet$league_id() {
        return league_id;
    }

    @Override
    public void realmSet$league_id(String value) {
        this.league_id = value;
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
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int value) {
        this.order = value;
    }

    @Override
    public String realmGet$age() {
        return age;
    }

    @Override
    public void realmSet$age(String value) {
        this.age = value;
    }

    /**
     * The plain isHide() reads the same field, so both return the same value.
     */
    @Override
    public boolean realmGet$hide() {
        return hide;
    }

    @Override
    public void realmSet$hide(boolean value) {
        this.hide = value;
    }

    @Override
    public String realmGet$dob() {
        return dob;
    }

    @Override
    public void realmSet$dob(String value) {
        this.dob = value;
    }
}
