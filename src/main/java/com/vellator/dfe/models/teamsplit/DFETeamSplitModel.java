/*
 * Stores one team's split statistics as a Realm record, with totals, made/attempted counts,
 * percentages, per-game averages and two free-form string fields. Each public getter and setter
 * goes through a realmGet$/realmSet$ accessor, which reads or writes the plain Java field here; a
 * Realm-managed proxy subclass overrides those accessors to use the database. The constructor
 * gives every field a non-null default. queryAll serializes a fresh default instance with Gson and
 * hands that JSON to DFEUtilities.jsonToGraphql. template_fields holds JSON text that is parsed
 * again on each read, either into a map or into a TemplateFields object.
 */
package com.vellator.dfe.models.teamsplit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vellator.dfe.models.TemplateFields;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DFE TeamSplit model class
 */
public class DFETeamSplitModel extends RealmObject implements DFEBaseDataModel,
        com_vellator_dfe_models_teamsplit_DFETeamSplitModelRealmProxyInterface {

    /**
     * Primary key of the record; the constructor sets it to "", so any two instances stored
     * without calling setUid carry the same key value.
     */
    @PrimaryKey
    private String uid;
    /**
     * Exposed as getTeamId/setTeamId, but Gson in queryAll serializes fields, so the JSON key
     * there is "tid", not "teamId".
     */
    private String tid;
    private int year;
    private String league_id;
    private String season_id;
    private String month;
    private String date;
    /**
     * Exposed as getG/setG; it is never read by any computation in this class.
     */
    private int g;
    /**
     * Several totals are exposed under longer accessor names (pts as Points, pf as Fouls, stl as
     * Steal, oreb/dreb as Offensive/DefensiveRebounds), while serialized keys keep the short field
     * names.
     */
    private float pts;
    private float fg;
    private float oreb;
    private float dreb;
    private float reb;
    private float ast;
    private float stl;
    private float to;
    private float pf;
    /**
     * Made/attempted counts are ints, while the totals above are floats.
     */
    private int fgm;
    private int fga;
    private int tpm;
    private int tpa;
    private int ftm;
    private int fta;
    /**
     * Percentages are stored exactly as set; nothing here derives them from fgm/fga and friends,
     * so fg_pct can disagree with fgm/fga if callers set them separately.
     */
    private float fg_pct;
    private float tp_pct;
    private float ft_pct;
    /**
     * Raw string passed through unchanged; unlike template_fields it is never parsed here.
     */
    private String custom_fields;
    /**
     * Averages are also stored as set, not divided by g here, so g = 0 never causes a division in
     * this class.
     */
    private float pts_avg;
    private float fg_avg;
    private float reb_avg;
    private float oreb_avg;
    private float dreb_avg;
    private float ast_avg;
    private float stl_avg;
    private float to_avg;
    private float pf_avg;
    /**
     * JSON object text that getTemplateFields and getTemplateFieldsObject parse on every call; no
     * parsed form is cached.
     */
    private String template_fields;

    /**
     * Unmanaged instances start with "" for strings and 0 for numbers, so no field is null until a
     * setter stores one.
     */
    public DFETeamSplitModel() {
        // Runs before the setters below, so on a proxy subclass the realmSet$ calls made through
        // those setters already have their object context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Non-null defaults matter for queryAll: Gson leaves out null fields by default, so every
        // property must hold a value to appear in the serialized JSON.
        setUid("");
        setTeamId("");
        setYear(0);
        setLeague_id("");
        setSeason_id("");
        setMonth("");
        setDate("");
        setG(0);
        // setPoints takes a float; passing the int 0 widens to 0.0f.
        setPoints(0);
        setFg(0);
        setOffensiveRebounds(0);
        setDefensiveRebounds(0);
        setRebounds(0);
        setAssists(0);
        setSteal(0);
        setTo(0);
        setFouls(0);
        setFieldGoalsMade(0);
        setFieldGoalsAttempted(0);
        setThreePointersMade(0);
        setThreePointersAttempted(0);
        setFreeThrowsMade(0);
        setFreeThrowsAttempted(0);
        setFg_pct(0);
        setTp_pct(0);
        setFt_pct(0);
        setCustom_fields("");
        setPts_avg(0);
        setFg_avg(0);
        setReb_avg(0);
        setOreb_avg(0);
        setDreb_avg(0);
        setAst_avg(0);
        setStl_avg(0);
        setTo_avg(0);
        setPf_avg(0);
        setTemplate_fields("");
    }

    public String getUid() {
        // Goes through realmGet$uid rather than the field, so on a managed proxy the value comes
        // from the database.
        return realmGet$uid();
    }

    public void setUid(String uid) {
        // No check for null or duplicates; uniqueness is left to Realm's primary-key handling when
        // the object is stored.
        realmSet$uid(uid);
    }

    public String getTeamId() {
        // Reads the tid field; the accessor name is the only place "team id" appears.
        return realmGet$tid();
    }

    public void setTeamId(String tid) {
        realmSet$tid(tid);
    }

    public int getYear() {
        return realmGet$year();
    }

    public void setYear(int year) {
        realmSet$year(year);
    }

    public String getLeague_id() {
        return realmGet$league_id();
    }

    public void setLeague_id(String league_id) {
        realmSet$league_id(league_id);
    }

    public String getSeason_id() {
        return realmGet$season_id();
    }

    public void setSeason_id(String season_id) {
        realmSet$season_id(season_id);
    }

    public String getMonth() {
        return realmGet$month();
    }

    public void setMonth(String month) {
        realmSet$month(month);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public int getG() {
        return realmGet$g();
    }

    public void setG(int g) {
        realmSet$g(g);
    }

    public float getPoints() {
        // Returns the stored pts total as a float, for example 98.0 rather than 98.
        return realmGet$pts();
    }

    public void setPoints(float points) {
        realmSet$pts(points);
    }

    public float getFg() {
        return realmGet$fg();
    }

    public void setFg(float fg) {
        realmSet$fg(fg);
    }

    public float getOffensiveRebounds() {
        return realmGet$oreb();
    }

    public void setOffensiveRebounds(float offensiveRebounds) {
        realmSet$oreb(offensiveRebounds);
    }

    public float getDefensiveRebounds() {
        return realmGet$dreb();
    }

    public void setDefensiveRebounds(float defensiveRebounds) {
        realmSet$dreb(defensiveRebounds);
    }

    public float getRebounds() {
        return realmGet$reb();
    }

    public void setRebounds(float rebounds) {
        realmSet$reb(rebounds);
    }

    public float getAssists() {
        return realmGet$ast();
    }

    public void setAssists(float assists) {
        realmSet$ast(assists);
    }

    public float getSteal() {
        return realmGet$stl();
    }

    public void setSteal(float steal) {
        realmSet$stl(steal);
    }

    public float getTo() {
        return realmGet$to();
    }

    public void setTo(float to) {
        realmSet$to(to);
    }

    public float getFouls() {
        return realmGet$pf();
    }

    public void setFouls(float fouls) {
        realmSet$pf(fouls);
    }

    public int getFieldGoalsMade() {
        return realmGet$fgm();
    }

    public void setFieldGoalsMade(int fieldGoalsMade) {
        realmSet$fgm(fieldGoalsMade);
    }

    public int getFieldGoalsAttempted() {
        return realmGet$fga();
    }

    public void setFieldGoalsAttempted(int fieldGoalsAttempted) {
        realmSet$fga(fieldGoalsAttempted);
    }

    public int getThreePointersMade() {
        return realmGet$tpm();
    }

    public void setThreePointersMade(int threePointersMade) {
        realmSet$tpm(threePointersMade);
    }

    public int getThreePointersAttempted() {
        return realmGet$tpa();
    }

    public void setThreePointersAttempted(int threePointersAttempted) {
        realmSet$tpa(threePointersAttempted);
    }

    public int getFreeThrowsMade() {
        return realmGet$ftm();
    }

    public void setFreeThrowsMade(int freeThrowsMade) {
        realmSet$ftm(freeThrowsMade);
    }

    public int getFreeThrowsAttempted() {
        return realmGet$fta();
    }

    public void setFreeThrowsAttempted(int freeThrowsAttempted) {
        realmSet$fta(freeThrowsAttempted);
    }

    public float getFg_pct() {
        // Returned as stored; whether it is a fraction like 0.45 or a value like 45 depends on the
        // caller that set it.
        return realmGet$fg_pct();
    }

    public void setFg_pct(float fg_pct) {
        realmSet$fg_pct(fg_pct);
    }

    public float getTp_pct() {
        return realmGet$tp_pct();
    }

    public void setTp_pct(float tp_pct) {
        realmSet$tp_pct(tp_pct);
    }

    public float getFt_pct() {
        return realmGet$ft_pct();
    }

    public void setFt_pct(float ft_pct) {
        realmSet$ft_pct(ft_pct);
    }

    public float getPts_avg() {
        return realmGet$pts_avg();
    }

    public void setPts_avg(float pts_avg) {
        realmSet$pts_avg(pts_avg);
    }

    public float getFg_avg() {
        return realmGet$fg_avg();
    }

    public void setFg_avg(float fg_avg) {
        realmSet$fg_avg(fg_avg);
    }

    public float getReb_avg() {
        return realmGet$reb_avg();
    }

    public void setReb_avg(float reb_avg) {
        realmSet$reb_avg(reb_avg);
    }

    public float getOreb_avg() {
        return realmGet$oreb_avg();
    }

    public void setOreb_avg(float oreb_avg) {
        realmSet$oreb_avg(oreb_avg);
    }

    public float getDreb_avg() {
        return realmGet$dreb_avg();
    }

    public void setDreb_avg(float dreb_avg) {
        realmSet$dreb_avg(dreb_avg);
    }

    public float getAst_avg() {
        return realmGet$ast_avg();
    }

    public void setAst_avg(float ast_avg) {
        realmSet$ast_avg(ast_avg);
    }

    public float getStl_avg() {
        return realmGet$stl_avg();
    }

    public void setStl_avg(float stl_avg) {
        realmSet$stl_avg(stl_avg);
    }

    public float getTo_avg() {
        return realmGet$to_avg();
    }

    public void setTo_avg(float to_avg) {
        realmSet$to_avg(to_avg);
    }

    public float getPf_avg() {
        return realmGet$pf_avg();
    }

    public void setPf_avg(float pf_avg) {
        realmSet$pf_avg(pf_avg);
    }

    public String getCustom_fields() {
        return realmGet$custom_fields();
    }

    public void setCustom_fields(String custom_fields) {
        realmSet$custom_fields(custom_fields);
    }

    /**
     * Returns one of three kinds of value, so callers must check the type. null or "" gives null;
     * text that parses as a JSON object gives the map built by DFEUtilities.addToHashMap; any
     * other text comes back as the raw string. For example, "{\"a\":1}" yields a map, while "abc"
     * or "[1]" yields that same string.
     */
    public Object getTemplateFields() {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the JSON parser.
        if(!TextUtils.isEmpty(realmGet$template_fields())){
            try {
                // Parses the stored text each time; a JSONObject requires an object at the top
                // level, so an array literal falls through to the catch.
                final JSONObject jsonObject = new JSONObject(realmGet$template_fields());
                return DFEUtilities.addToHashMap(jsonObject);
            } catch (JSONException e) {
                // On a parse failure the unparsed text is returned instead of null, so a malformed
                // value still reaches the caller.
                return realmGet$template_fields();
            }
        }
        // Reached only for null or empty template_fields.
        return null;
    }

    /**
     * Parses the same text as getTemplateFields but has only one failure result: null covers an
     * empty value, text that is not a JSON object, and parse errors alike.
     */
    public TemplateFields getTemplateFieldsObject(){
        if(!TextUtils.isEmpty(realmGet$template_fields())){
            try {
                final JSONObject jsonObject = new JSONObject(realmGet$template_fields());
                // Builds the typed wrapper straight from the parsed JSONObject; the map conversion
                // used by getTemplateFields is not applied.
                return new TemplateFields(jsonObject);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Stored without validation; malformed JSON is accepted here and only shows up when one of the
     * two getters parses it.
     */
    public void setTemplate_fields(String template_fields) {
        realmSet$template_fields(template_fields);
    }

    public String getTemplate_fields() {
        // Returns the raw stored text, unlike getTemplateFields, which returns the parsed form.
        return realmGet$template_fields();
    }

    // Query all properties
    @Override
    public String queryAll() {
        // Reads none of this object's data: it serializes a new default instance, so every call
        // returns the same text whatever values this record holds. Gson writes every field under
        // its declared name (uid, tid, pts, fg_pct and so on) with "" or 0 values, and
        // jsonToGraphql turns that into a query over all properties, so adding a field here adds
        // it to the query.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFETeamSplitModel init() {
        // Created with new rather than by Realm, so the instance is unmanaged, holds the
        // constructor defaults and serializes as a plain Java object.
        return new DFETeamSplitModel();
    }

    @Override
    public float realmGet$ast() {
        // Every realmGet$ method returns its Java field directly; on a managed proxy these are
        // overridden, which is why the public getters must call them instead of reading fields.
        return ast;
    }

    @Override
    public float realmGet$ast_avg() {
        return ast_avg;
    }

    @Override
    public String realmGet$custom_fields() {
        return custom_fields;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public float realmGet$dreb() {
        return dreb;
    }

    @Override
    public float realmGet$dreb_avg() {
        return dreb_avg;
    }

    @Override
    public float realmGet$fg() {
        return fg;
    }

    @Override
    public float realmGet$fg_avg() {
        return fg_avg;
    }

    @Override
    public float realmGet$fg_pct() {
        // Plain field read; no rounding or scaling is applied on the way out.
        return fg_pct;
    }

    @Override
    public int realmGet$fga() {
        return fga;
    }

    @Override
    public int realmGet$fgm() {
        return fgm;
    }

    @Override
    public float realmGet$ft_pct() {
        return ft_pct;
    }

    @Override
    public int realmGet$fta() {
        return fta;
    }

    @Override
    public int realmGet$ftm() {
        return ftm;
    }

    @Override
    public int realmGet$g() {
        return g;
    }

    @Override
    public String realmGet$league_id() {
        return league_id;
    }

    @Override
    public String realmGet$month() {
        return month;
    }

    @Override
    public float realmGet$oreb() {
        return oreb;
    }

    @Override
    public float realmGet$oreb_avg() {
        return oreb_avg;
    }

    @Override
    public float realmGet$pf() {
        return pf;
    }

    @Override
    public float realmGet$pf_avg() {
        return pf_avg;
    }

    @Override
    public float realmGet$pts() {
        return pts;
    }

    @Override
    public float realmGet$pts_avg() {
        return pts_avg;
    }

    @Override
    public float realmGet$reb() {
        return reb;
    }

    @Override
    public float realmGet$reb_avg() {
        return reb_avg;
    }

    @Override
    public String realmGet$season_id() {
        return season_id;
    }

    @Override
    public float realmGet$stl() {
        return stl;
    }

    @Override
    public float realmGet$stl_avg() {
        return stl_avg;
    }

    @Override
    public String realmGet$template_fields() {
        return template_fields;
    }

    @Override
    public String realmGet$tid() {
        // tid is the field behind getTeamId.
        return tid;
    }

    @Override
    public float realmGet$to() {
        return to;
    }

    @Override
    public float realmGet$to_avg() {
        return to_avg;
    }

    @Override
    public float realmGet$tp_pct() {
        return tp_pct;
    }

    @Override
    public int realmGet$tpa() {
        return tpa;
    }

    @Override
    public int realmGet$tpm() {
        return tpm;
    }

    @Override
    public String realmGet$uid() {
        // Returns the key field; right after construction this is "".
        return uid;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$ast(float ast) {
        // Every realmSet$ method assigns its Java field with no checks; null is accepted for
        // string fields, and any float, including NaN, for numeric ones.
        this.ast = ast;
    }

    @Override
    public void realmSet$ast_avg(float ast_avg) {
        this.ast_avg = ast_avg;
    }

    @Override
    public void realmSet$custom_fields(String custom_fields) {
        this.custom_fields = custom_fields;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$dreb(float dreb) {
        this.dreb = dreb;
    }

    @Override
    public void realmSet$dreb_avg(float dreb_avg) {
        this.dreb_avg = dreb_avg;
    }

    @Override
    public void realmSet$fg(float fg) {
        this.fg = fg;
    }

    @Override
    public void realmSet$fg_avg(float fg_avg) {
        this.fg_avg = fg_avg;
    }

    @Override
    public void realmSet$fg_pct(float fg_pct) {
        // Stored as given; no clamping to a 0–1 or 0–100 range.
        this.fg_pct = fg_pct;
    }

    @Override
    public void realmSet$fga(int fga) {
        this.fga = fga;
    }

    @Override
    public void realmSet$fgm(int fgm) {
        this.fgm = fgm;
    }

    @Override
    public void realmSet$ft_pct(float ft_pct) {
        this.ft_pct = ft_pct;
    }

    @Override
    public void realmSet$fta(int fta) {
        this.fta = fta;
    }

    @Override
    public void realmSet$ftm(int ftm) {
        this.ftm = ftm;
    }

    @Override
    public void realmSet$g(int g) {
        this.g = g;
    }

    @Override
    public void realmSet$league_id(String league_id) {
        this.league_id = league_id;
    }

    @Override
    public void realmSet$month(String month) {
        this.month = month;
    }

    @Override
    public void realmSet$oreb(float oreb) {
        this.oreb = oreb;
    }

    @Override
    public void realmSet$oreb_avg(float oreb_avg) {
        this.oreb_avg = oreb_avg;
    }

    @Override
    public void realmSet$pf(float pf) {
        this.pf = pf;
    }

    @Override
    public void realmSet$pf_avg(float pf_avg) {
        this.pf_avg = pf_avg;
    }

    @Override
    public void realmSet$pts(float pts) {
        this.pts = pts;
    }

    @Override
    public void realmSet$pts_avg(float pts_avg) {
        this.pts_avg = pts_avg;
    }

    @Override
    public void realmSet$reb(float reb) {
        this.reb = reb;
    }

    @Override
    public void realmSet$reb_avg(float reb_avg) {
        this.reb_avg = reb_avg;
    }

    @Override
    public void realmSet$season_id(String season_id) {
        this.season_id = season_id;
    }

    @Override
    public void realmSet$stl(float stl) {
        this.stl = stl;
    }

    @Override
    public void realmSet$stl_avg(float stl_avg) {
        this.stl_avg = stl_avg;
    }

    @Override
    public void realmSet$template_fields(String template_fields) {
        // Stores the text unparsed; it is parsed only on reads through the template-field getters.
        this.template_fields = template_fields;
    }

    @Override
    public void realmSet$tid(String tid) {
        this.tid = tid;
    }

    @Override
    public void realmSet$to(float to) {
        this.to = to;
    }

    @Override
    public void realmSet$to_avg(float to_avg) {
        this.to_avg = to_avg;
    }

    @Override
    public void realmSet$tp_pct(float tp_pct) {
        this.tp_pct = tp_pct;
    }

    @Override
    public void realmSet$tpa(int tpa) {
        this.tpa = tpa;
    }

    @Override
    public void realmSet$tpm(int tpm) {
        this.tpm = tpm;
    }

    @Override
    public void realmSet$uid(String uid) {
        // Assigns the key field with no check for null or empty values.
        this.uid = uid;
    }

    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }

    /**
     * Overrides the DFEBaseDataModel hook with an empty body, so calling it changes neither uid
     * nor any other field.
     */
    @Override
    public void setInnerModelPrimaryKey(){

    }
}
