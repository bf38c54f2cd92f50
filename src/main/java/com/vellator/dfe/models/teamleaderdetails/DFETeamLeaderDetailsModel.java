/*
 * Realm-persisted record of one team's leaders in eleven stat lists, keyed by uid and also holding
 * tid, year, league and season ids. queryAll serializes a filled-in template instance with Gson
 * and hands the JSON to DFEUtilities.jsonToGraphql, so the field names below become the query's
 * field names. setInnerModelPrimaryKey must run after uid, tid and the lists are set, because it
 * builds each nested entry's key from them. Template fields are kept as raw JSON text and parsed
 * again on every read.
 */
package com.vellator.dfe.models.teamleaderdetails;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vellator.dfe.models.TemplateFields;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class DFETeamLeaderDetailsModel extends RealmObject implements DFEBaseDataModel {

    /**
     * Besides identifying this record, uid is folded into every nested entry key, so changing it
     * after setInnerModelPrimaryKey leaves those keys on the old value.
     */
    @PrimaryKey
    private String uid;
    private String tid;
    private int year;
    private String league_id;
    private String season_id;
    /**
     * All eleven lists hold the same TeamLeaderDetailsVal type; only the suffix passed to
     * setLeaderKeys keeps one player's entries in different lists from sharing a key.
     */
    private RealmList<TeamLeaderDetailsVal> pts;
    private RealmList<TeamLeaderDetailsVal> ast;
    private RealmList<TeamLeaderDetailsVal> reb;
    private RealmList<TeamLeaderDetailsVal> blk;
    private RealmList<TeamLeaderDetailsVal> stl;
    private RealmList<TeamLeaderDetailsVal> fgp;
    private RealmList<TeamLeaderDetailsVal> tpp;
    private RealmList<TeamLeaderDetailsVal> fls;
    private RealmList<TeamLeaderDetailsVal> ftp;
    private RealmList<TeamLeaderDetailsVal> min;
    private RealmList<TeamLeaderDetailsVal> tov;
    private String custom_fields;
    /**
     * Raw JSON text, not parsed when stored; the two template getters parse it on each call.
     */
    private String template_fields;

    /**
     * Every field starts non-null, so init can add to the lists directly and Gson writes every
     * field into the query JSON.
     */
    public DFETeamLeaderDetailsModel() {
        this.uid = "";
        this.tid = "";
        this.year = 0;
        this.league_id = "";
        this.season_id = "";
        this.pts = new RealmList<>();
        this.ast = new RealmList<>();
        this.reb = new RealmList<>();
        this.blk = new RealmList<>();
        this.stl = new RealmList<>();
        this.fgp = new RealmList<>();
        this.tpp = new RealmList<>();
        this.fls = new RealmList<>();
        this.ftp = new RealmList<>();
        this.min = new RealmList<>();
        this.tov = new RealmList<>();
        this.custom_fields = "";
        this.template_fields = "";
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

    public void setTeamId(String teamId) {
        this.tid = teamId;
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

    public RealmList<TeamLeaderDetailsVal> getPoints() {
        return pts;
    }

    public void setPoints(RealmList<TeamLeaderDetailsVal> teams_stats) {
        this.pts = teams_stats;
    }

    public RealmList<TeamLeaderDetailsVal> getAssists() {
        return ast;
    }

    public void setAssists(RealmList<TeamLeaderDetailsVal> ast) {
        this.ast = ast;
    }

    public RealmList<TeamLeaderDetailsVal> getRebounds() {
        return reb;
    }

    public void setRebounds(RealmList<TeamLeaderDetailsVal> reb) {
        this.reb = reb;
    }

    public RealmList<TeamLeaderDetailsVal> getBlocks() {
        return blk;
    }

    public void setBlocks(RealmList<TeamLeaderDetailsVal> blk) {
        this.blk = blk;
    }

    public RealmList<TeamLeaderDetailsVal> getSteals() {
        return stl;
    }

    public void setSteals(RealmList<TeamLeaderDetailsVal> stl) {
        this.stl = stl;
    }

    public RealmList<TeamLeaderDetailsVal> getFieldGoalsPercentage() {
        return fgp;
    }

    public void setFieldGoalsPercentage(RealmList<TeamLeaderDetailsVal> fgp) {
        this.fgp = fgp;
    }

    public RealmList<TeamLeaderDetailsVal> getThreePointersPercentage() {
        return tpp;
    }

    public void setThreePointersPercentage(RealmList<TeamLeaderDetailsVal> tpp) {
        this.tpp = tpp;
    }

    public RealmList<TeamLeaderDetailsVal> getFouls() {
        return fls;
    }

    public void setFouls(RealmList<TeamLeaderDetailsVal> fls) {
        this.fls = fls;
    }

    public RealmList<TeamLeaderDetailsVal> getFreeThrowsPercentage() {
        return ftp;
    }

    public void setFreeThrowsPercentage(RealmList<TeamLeaderDetailsVal> ftp) {
        this.ftp = ftp;
    }

    public RealmList<TeamLeaderDetailsVal> getMinutes() {
        return min;
    }

    public void setMinutes(RealmList<TeamLeaderDetailsVal> min) {
        this.min = min;
    }

    public RealmList<TeamLeaderDetailsVal> getTurnovers() {
        return tov;
    }

    public void setTurnovers(RealmList<TeamLeaderDetailsVal> tov) {
        this.tov = tov;
    }

    public String getCustomFields() {
        return custom_fields;
    }

    public void setCustomFields(String custom_fields) {
        this.custom_fields = custom_fields;
    }

    /**
     * Returns a map when the text parses as a JSON object, the raw string when it does not, and
     * null when it is null or empty; for example the text abc comes back unchanged as abc.
     */
    public Object getTemplateFields() {

        if (!TextUtils.isEmpty(template_fields)) {
            try {
                JSONObject jsonObject = new JSONObject(template_fields);
                return DFEUtilities.addToHashMap(jsonObject);
            } catch (JSONException e) {
                return template_fields;
            }
        }
        return null;
    }

    /**
     * Unlike getTemplateFields, text that fails to parse gives null rather than the raw string.
     */
    public TemplateFields getTemplateFieldsObject() {

        if (!TextUtils.isEmpty(template_fields)) {
            try {
                JSONObject jsonObject = new JSONObject(template_fields);
                return new TemplateFields(jsonObject);

            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public void setTemplate_fields(String template_fields) {
        this.template_fields = template_fields;
    }

    public String getTemplate_fields() {
        return template_fields;
    }

    @Override
    public String queryAll() {
        Gson gson = new Gson();
        // Gson names JSON keys after the Java fields, so renaming a field such as tid or pts
        // changes the generated GraphQL query.
        String queryJson = gson.toJson(init()); //converting model class instance to query json.

        return DFEUtilities.jsonToGraphql(queryJson);
    }
    private DFETeamLeaderDetailsModel init() {
        // Each list gets one entry so that Gson writes out TeamLeaderDetailsVal's inner fields; an
        // empty list would serialize as [] and no inner fields would be requested. One shared
        // instance is enough because the template is only serialized.
        DFETeamLeaderDetailsModel template = new DFETeamLeaderDetailsModel();

        TeamLeaderDetailsVal val = new TeamLeaderDetailsVal();
        template.pts.add(val);
        template.ast.add(val);
        template.reb.add(val);
        template.blk.add(val);
        template.stl.add(val);
        template.fgp.add(val);
        template.tpp.add(val);
        template.fls.add(val);
        template.ftp.add(val);
        template.min.add(val);
        template.tov.add(val);

        return template;
    }

    /**
     * Sets primary-keys of all the inner realm-objects whose keys are not auto-generated
     */
    @Override
    public void setInnerModelPrimaryKey() {
        // Keys take the form uid + tid + player id + suffix; for example uid u1, tid t9 and player
        // p3 in the rebound list give u1t9p3_reb, while the same player's points entry gives
        // u1t9p3_pts.
        setLeaderKeys(this.pts, "_pts");
        setLeaderKeys(this.ast, "_ast");
        setLeaderKeys(this.reb, "_reb");
        setLeaderKeys(this.blk, "_blk");
        setLeaderKeys(this.stl, "_stl");
        setLeaderKeys(this.fgp, "_fgp");
        setLeaderKeys(this.tpp, "_tpp");
        setLeaderKeys(this.fls, "_fls");
        setLeaderKeys(this.ftp, "_ftp");
        setLeaderKeys(this.min, "_min");
        setLeaderKeys(this.tov, "_tov");
    }

    private void setLeaderKeys(RealmList<TeamLeaderDetailsVal> list, String suffix) {
        // When uid or tid is null the whole list is skipped and its entries keep their existing
        // keys, which default to an empty string.
        if(list == null || this.uid == null || this.tid == null)
            return;
        for(TeamLeaderDetailsVal val : list){
            // An entry without a player id keeps its current key, so several such entries in one
            // list can end up with the same key.
            if(val == null || val.getPlayerid() == null || suffix == null)
                continue;
            val.setPrimaryKey(this.uid + this.tid + val.getPlayerid() + suffix);
        }
    }
}
