/*
 * Holds one team's standing row as a Realm-persisted object and also builds the field list used to
 * query it. Scalar fields go through plain accessors, while template_fields stays raw JSON text
 * that getTemplateFields and getTemplateFieldsObject parse again on each call. queryAll serializes
 * a freshly constructed, all-default instance with Gson and turns that JSON into a GraphQL field
 * list, so the constructor's defaults decide which fields appear in the query. The nested
 * TEAM_STANDING enum maps its constants to field-name strings.
 */
package com.vellator.dfe.models.teamstanding;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vellator.dfe.models.TemplateFields;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DFE team standing model class
 *
 * @see io.realm.RealmObject
 * @see DFEBaseDataModel
 */
public class DFETeamStandingModel extends RealmObject implements DFEBaseDataModel{
    /**
     * Realm primary key; every new instance starts with an empty string here, so two instances
     * whose uid was never set share the same key.
     */
    @PrimaryKey
    private String uid;
    private String tid;
    private int year;
    private String league_id;
    private String season_id;
    private String co;
    private String di;
    private float see;
    private float cli;
    private float clid;
    private float clic;
    private float elim;
    private String str;
    private String l10;
    private String dr;
    private String cr;
    private int l;
    private int w;
    private String hr;
    private String ar;
    private float gb;
    private float gbd;
    private String gbl;
    private float dr_pct;
    private float cr_pct;
    private float pct;
    /**
     * custom_fields and template_fields both keep raw JSON text; only template_fields is parsed,
     * by its getters, while getCustomFields returns its string as stored.
     */
    private String custom_fields;
    private String template_fields;

    /**
     * Every field gets a non-null default because Gson leaves out null fields by default; queryAll
     * serializes a fresh instance, so a field left null here would drop out of the generated
     * query. Realm also needs this public no-argument constructor.
     */
    public DFETeamStandingModel() {
        uid = "";
        tid = "";
        year = 0;
        league_id = "";
        season_id = "";
        co = "";
        di = "";
        see = 0.0f;
        cli = 0.0f;
        clid = 0.0f;
        clic = 0.0f;
        elim = 0.0f;
        str = "";
        l10 = "";
        dr = "";
        cr = "";
        l = 0;
        w = 0;
        hr = "";
        ar = "";
        gb = 0.0f;
        gbd = 0.0f;
        gbl = "";
        custom_fields = "";
        template_fields = "";
        dr_pct = 0.0f;
        cr_pct = 0.0f;
        pct = 0.0f;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTeamId() {
        return tid;
    }

    public void setTeamId(String tid) {
        this.tid = tid;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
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

    public float getSeed() {
        return see;
    }

    public void setSeed(float see) {
        this.see = see;
    }

    public float getClinthed() {
        return cli;
    }

    public void setClinthed(float cli) {
        this.cli = cli;
    }

    public float getClinthedDivision() {
        return clid;
    }

    public void setClinthedDivision(float clid) {
        this.clid = clid;
    }

    public float getClinthedConference() {
        return clic;
    }

    public void setClinthedConference(float clic) {
        this.clic = clic;
    }

    public float getEliminated() {
        return elim;
    }

    public void setEliminated(float elim) {
        this.elim = elim;
    }

    public String getStreak() {
        return str;
    }

    public void setStreak(String str) {
        this.str = str;
    }

    public String getLast10() {
        return l10;
    }

    public void setLast10(String l10) {
        this.l10 = l10;
    }

    public String getDivisionRecord() {
        return dr;
    }

    public void setDivisionRecord(String dr) {
        this.dr = dr;
    }

    public String getConferenceRecord() {
        return cr;
    }

    public void setConferenceRecord(String cr) {
        this.cr = cr;
    }

    public int getLosses() {
        return l;
    }

    public void setLosses(int l) {
        this.l = l;
    }

    public int getWins() {
        return w;
    }

    public void setWins(int w) {
        this.w = w;
    }

    public String getHomeRecord() {
        return hr;
    }

    public void setHomeRecord(String hr) {
        this.hr = hr;
    }

    public String getAwayRecord() {
        return ar;
    }

    public void setAwayRecord(String ar) {
        this.ar = ar;
    }

    public float getGamesBack() {
        return gb;
    }

    public void setGamesBack(int gb) {
        this.gb = gb;
    }

    public float getGamesBackDivision() {
        return gbd;
    }

    public void setGamesBackDivision(int gbd) {
        this.gbd = gbd;
    }

    public String getGamesBackLeague() {
        return gbl;
    }

    public void setGamesBackLeague(String gbl) {
        this.gbl = gbl;
    }

    public float getDr_pct() {
        return dr_pct;
    }

    public void setDr_pct(float dr_pct) {
        this.dr_pct = dr_pct;
    }

    public float getCr_pct() {
        return cr_pct;
    }

    public void setCr_pct(float cr_pct) {
        this.cr_pct = cr_pct;
    }

    public float getPct() {
        return this.pct;
    }

    public void setPct(float pct) {
        this.pct = pct;
    }

    public String getCustomFields() {
        return this.custom_fields;
    }

    public void setCustomFields(String custom_fields) {
        this.custom_fields = custom_fields;
    }

    /**
     * Returns null for a null or empty string, the result of DFEUtilities.addToHashMap when the
     * text parses as a JSON object, and otherwise the raw string itself; for example {"a":1} goes
     * to addToHashMap, while [1] or abc makes JSONObject throw and comes back unchanged.
     */
    public Object getTemplateFields() {
        if (!TextUtils.isEmpty(this.template_fields)) {
            try {
                JSONObject jsonObject = new JSONObject(this.template_fields);
                return DFEUtilities.addToHashMap(jsonObject);
            } catch (JSONException e) {
                return this.template_fields;
            }

        } else {
            return null;
        }
    }


    /**
     * Unlike getTemplateFields, a parse failure gives null rather than the raw text, so null
     * stands for both empty input and text that is not a JSON object; the string is parsed again
     * on every call.
     */
    public TemplateFields getTemplateFieldsObject() {
        TemplateFields templateFields = null;
        if (!TextUtils.isEmpty(this.template_fields)) {
            try {
                JSONObject jsonObject = new JSONObject(this.template_fields);
                 templateFields = new TemplateFields(jsonObject);

            } catch (JSONException e) {
                return null;
            }
        }
        return  templateFields;

    }

    public void setTemplate_fields(String template_fields) {
        this.template_fields = template_fields;
    }

    public String getTemplate_fields() {
        return this.template_fields;
    }

    @Override
    public String queryAll() {

        Gson gson = new Gson();
        // Serializes a new default instance rather than this one, so the JSON reflects only the
        // constructor defaults and never this object's data.
        String query = gson.toJson(this.init());

        // Turn the JSON of an empty model into the GraphQL field list
        query = DFEUtilities.jsonToGraphql(query);
        // Rename l1 to l10 in the query
        query = query.replace(" l1 ", " l10 ");
        // String.replace swaps every occurrence, and the spaces on both sides keep it from
        // touching longer names that merely contain l1.
        return query;
    }

    /**
     * Builds a plain instance with the constructor, so serialization never reads this object's own
     * state.
     */
    private DFETeamStandingModel init() {
        return new DFETeamStandingModel();
    }
    /**
     * Left empty because no field of this model holds another Realm model, so there is no nested
     * primary key to assign.
     */
    @Override
    public void setInnerModelPrimaryKey() {

    }
    /**
     * Each constant's string equals its own name, and toString returns that string, so a constant
     * can be used directly as a field name; uid, template_fields, pct, dr_pct and cr_pct have no
     * constant.
     */
    public enum TEAM_STANDING {

        tid("tid"),
        year("year"),
        league_id("league_id"),
        season_id("season_id"),
        co("co"),
        di("di"),
        see("see"),
        cli("cli"),
        clid("clid"),
        clic("clic"),
        elim("elim"),
        str("str"),
        l10("l10"),
        dr("dr"),
        cr("cr"),
        l("l"),
        w("w"),
        hr("hr"),
        ar("ar"),
        gb("gb"),
        gbd("gbd"),
        gbl("gbl"),
        custom_fields("custom_fields");

        private String name;

        TEAM_STANDING(String name) {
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
