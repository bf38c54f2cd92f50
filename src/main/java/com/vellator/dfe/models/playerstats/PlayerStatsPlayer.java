package com.vellator.dfe.models.playerstats;

import android.text.TextUtils;

import com.vellator.dfe.models.TemplateFields;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Realm object for one player, keyed by pid. The template_fields value is kept as raw JSON text
 * and parsed again on every read through the typed getters.
 */
public class PlayerStatsPlayer extends RealmObject {

    private String uid;
    private int year;
    private String season_id;
    private String league_id;
    private String tid;
    private String s;
    private String la;
    private String dy;
    private String ta;
    private String fn;
    private String tc;
    private String co;
    private String dob;
    /**
     * num (an int) and jersey_num (a String) are separate columns. getJerseyNumber reads num and
     * getJersey_num reads jersey_num, and nothing here keeps the two in step.
     */
    private int num;
    private String ty;
    private String pc;
    /**
     * This is the Realm primary key. Its accessors are getPlayerid and setPlayerid, not names
     * built from the field. A second object saved with the same pid replaces or collides with the
     * first, as with any Realm key.
     */
    @PrimaryKey
    private String pid;
    private String pos;
    private String pos_full;
    private String y;
    private String ln;
    private String ht;
    private String wt;
    private String fa;
    private String sn;
    private String headshot_image_url;
    /**
     * wt and wt_lbs are likewise independent strings, read by getWeight and getWt_lbs
     * respectively.
     */
    private String wt_lbs;
    private String action_image_url;
    private boolean hide;
    private String bio;
    private int order;
    private String age;
    private String jersey_num;
    /**
     * Holds JSON object text. It is never cached in parsed form, so each call to getTemplateFields
     * or getTemplateFieldsObject parses the whole string again.
     */
    private String template_fields;
    private String custom_fields;

    /**
     * Every String field starts as an empty string rather than null, so getters return non-null
     * until a setter is given null. Realm requires this public no-argument constructor.
     */
    public PlayerStatsPlayer() {
        this.uid = "";
        this.year = 0;
        this.season_id = "";
        this.league_id = "";
        this.tid = "";
        // All new instances share this default key until setPlayerid is called. Saving two of them
        // unchanged makes them collide on the primary key.
        this.pid = "";
        this.fn = "";
        this.ln = "";
        this.pc = "";
        this.num = 0;
        this.pos = "";
        this.pos_full = "";
        this.dob = "";
        this.ht = "";
        this.wt = "";
        this.y = "";
        this.sn = "";
        this.ty = "";
        this.ta = "";
        this.tc = "";
        this.co = "";
        this.la = "";
        this.dy = "";
        this.fa = "";
        this.s = "";
        this.headshot_image_url = "";
        // custom_fields is stored and returned as raw text only. No method here parses it.
        this.custom_fields = "";
        this.action_image_url = "";
        this.wt_lbs = "";
        this.hide = false;
        this.bio = "";
        this.order = 0;
        this.age = "";
        this.jersey_num = "";
        this.template_fields = "";
    }

    /**
     * <p>Returns the uid from this object</p>
     * @return - String
     */
    public String getUid() {
        return uid;
    }

    /**
     * <p>Sets the uid to this object</p>
     * @param uid - String that needs to be set to this object
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * <p>Returns the year from this object</p>
     * @return - int
     */
    public int getYear() {
        return year;
    }

    /**
     * <p>Sets the year to this object</p>
     * @param year - int that needs to be set to this object
     */
    public void setYear(int year) {
        this.year = year;
    }

    /**
     * <p>Returns the season_id from this object</p>
     * @return - String
     */
    public String getSeasonId() {
        return season_id;
    }

    /**
     * <p>Sets the season_id to this object</p>
     * @param season_id - String that needs to be set to this object
     */
    public void setSeasonId(String season_id) {
        this.season_id = season_id;
    }

    /**
     * <p>Returns the league_id from this object</p>
     * @return - String
     */
    public String getLeagueId() {
        return league_id;
    }

    /**
     * <p>Sets the league_id to this object</p>
     * @param league_id - String that needs to be set to this object
     */
    public void setLeagueId(String league_id) {
        this.league_id = league_id;
    }

    /**
     * <p>Returns the tid from this object</p>
     * @return - String
     */
    public String getTeamid() {
        return tid;
    }

    /**
     * <p>Sets the tid to this object</p>
     * @param tid - String that needs to be set to this object
     */
    public void setTeamid(String tid) {
        this.tid = tid;
    }

    /**
     * <p>Returns the pid from this object</p>
     * @return - String
     */
    public String getPlayerid() {
        return pid;
    }

    /**
     * <p>Sets the pid to this object</p>
     * @param pid - String that needs to be set to this object
     */
    public void setPlayerid(String pid) {
        this.pid = pid;
    }

    /**
     * <p>Returns the fn from this object</p>
     * @return - String
     */
    public String getFirstName() {
        return fn;
    }

    /**
     * <p>Sets the fn to this object</p>
     * @param fn - String that needs to be set to this object
     */
    public void setFirstName(String fn) {
        this.fn = fn;
    }

    /**
     * <p>Returns the ln from this object</p>
     * @return - String
     */
    public String getLastName() {
        return ln;
    }

    /**
     * <p>Sets the ln to this object</p>
     * @param ln - String that needs to be set to this object
     */
    public void setLastName(String ln) {
        this.ln = ln;
    }

    /**
     * <p>Returns the pc from this object</p>
     * @return - String
     */
    public String getPc() {
        return pc;
    }

    /**
     * <p>Sets the pc to this object</p>
     * @param pc - String that needs to be set to this object
     */
    public void setPc(String pc) {
        this.pc = pc;
    }

    /**
     * <p>Returns the dob from this object</p>
     * @return - String
     */
    public String getDob() {
        return dob;
    }

    /**
     * <p>Sets the dob to this object</p>
     * @param dob - String that needs to be set to this object
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * <p>Returns the ht from this object</p>
     * @return - String
     */
    public String getHeight() {
        return ht;
    }

    /**
     * <p>Sets the ht to this object</p>
     * @param ht - String that needs to be set to this object
     */
    public void setHeight(String ht) {
        this.ht = ht;
    }

    /**
     * <p>Returns the wt from this object</p>
     * @return - String
     */
    public String getWeight() {
        return wt;
    }

    /**
     * <p>Sets the wt to this object</p>
     * @param wt - String that needs to be set to this object
     */
    public void setWeight(String wt) {
        this.wt = wt;
    }

    /**
     * <p>Returns the y from this object</p>
     * @return - String
     */
    public String getY() {
        return y;
    }

    /**
     * <p>Sets the y to this object</p>
     * @param y - String that needs to be set to this object
     */
    public void setY(String y) {
        this.y = y;
    }

    /**
     * <p>Returns the ty from this object</p>
     * @return - String
     */
    public String getTy() {
        return ty;
    }

    /**
     * <p>Sets the ty to this object</p>
     * @param ty - String that needs to be set to this object
     */
    public void setTy(String ty) {
        this.ty = ty;
    }

    /**
     * <p>Returns the ta from this object</p>
     * @return - String
     */
    public String getTa() {
        return ta;
    }

    /**
     * <p>Sets the ta to this object</p>
     * @param ta - String that needs to be set to this object
     */
    public void setTa(String ta) {
        this.ta = ta;
    }

    /**
     * <p>Returns the tc from this object</p>
     * @return - String
     */
    public String getTc() {
        return tc;
    }

    /**
     * <p>Sets the tc to this object</p>
     * @param tc - String that needs to be set to this object
     */
    public void setTc(String tc) {
        this.tc = tc;
    }

    /**
     * <p>Returns the co from this object</p>
     * @return - String
     */
    public String getCountry() {
        return co;
    }

    /**
     * <p>Sets the co to this object</p>
     * @param co - String that needs to be set to this object
     */
    public void setCountry(String co) {
        this.co = co;
    }

    /**
     * <p>Returns the la from this object</p>
     * @return - String
     */
    public String getLa() {
        return la;
    }

    /**
     * <p>Sets the la to this object</p>
     * @param la - String that needs to be set to this object
     */
    public void setLa(String la) {
        this.la = la;
    }

    /**
     * <p>Returns the dy from this object</p>
     * @return - String
     */
    public String getDy() {
        return dy;
    }

    /**
     * <p>Sets the dy to this object</p>
     * @param dy - String that needs to be set to this object
     */
    public void setDy(String dy) {
        this.dy = dy;
    }

    /**
     * <p>Returns the fa from this object</p>
     * @return - String
     */
    public String getFa() {
        return fa;
    }

    /**
     * <p>Sets the fa to this object</p>
     * @param fa - String that needs to be set to this object
     */
    public void setFa(String fa) {
        this.fa = fa;
    }

    /**
     * <p>Returns the s from this object</p>
     * @return - String
     */
    public String getS() {
        return s;
    }

    /**
     * <p>Sets the s to this object</p>
     * @param s - String that needs to be set to this object
     */
    public void setS(String s) {
        this.s = s;
    }

    /**
     * <p>Returns the num from this object</p>
     * @return - int
     */
    public int getJerseyNumber() {
        return num;
    }

    /**
     * <p>Sets the num to this object</p>
     * @param num - int that needs to be set to this object
     */
    public void setJerseyNumber(int num) {
        this.num = num;
    }

    /**
     * <p>Returns the pos from this object</p>
     * @return - String
     */
    public String getPosition() {
        return pos;
    }

    /**
     * <p>Sets the pos to this object</p>
     * @param pos - String that needs to be set to this object
     */
    public void setPosition(String pos) {
        this.pos = pos;
    }

    /**
     * <p>Returns the pos_full from this object</p>
     * @return - String
     */
    public String getPositionFullform() {
        return pos_full;
    }

    /**
     * <p>Sets the pos_full to this object</p>
     * @param pos_full - String that needs to be set to this object
     */
    public void setPositionFullform(String pos_full) {
        this.pos_full = pos_full;
    }

    /**
     * <p>Returns the sn from this object</p>
     * @return - String
     */
    public String getSchoolName() {
        return sn;
    }

    /**
     * <p>Sets the sn to this object</p>
     * @param sn - String that needs to be set to this object
     */
    public void setSchoolName(String sn) {
        this.sn = sn;
    }

    /**
     * <p>Returns the headshot_image_url from this object</p>
     * @return - String
     */
    public String getHeadshotImageUrl() {
        return headshot_image_url;
    }

    /**
     * <p>Sets the headshot_image_url to this object</p>
     * @param headshot_image_url - String that needs to be set to this object
     */
    public void setHeadshotImageUrl(String headshot_image_url) {
        this.headshot_image_url = headshot_image_url;
    }

    /**
     * <p>Returns the action_image_url from this object</p>
     * @return - String
     */
    public String getAction_image_url() {
        return action_image_url;
    }

    /**
     * <p>Sets the action_image_url to this object</p>
     * @param action_image_url - String that needs to be set to this object
     */
    public void setAction_image_url(String action_image_url) {
        this.action_image_url = action_image_url;
    }

    /**
     * <p>Returns the wt_lbs from this object</p>
     * @return - String
     */
    public String getWt_lbs() {
        return wt_lbs;
    }

    /**
     * <p>Sets the wt_lbs to this object</p>
     * @param wt_lbs - String that needs to be set to this object
     */
    public void setWt_lbs(String wt_lbs) {
        this.wt_lbs = wt_lbs;
    }

    /**
     * <p>Returns the hide from this object</p>
     * @return - boolean
     */
    public boolean isHide() {
        return hide;
    }

    /**
     * <p>Sets the hide to this object</p>
     * @param hide - boolean that needs to be set to this object
     */
    public void setHide(boolean hide) {
        this.hide = hide;
    }

    /**
     * <p>Returns the bio from this object</p>
     * @return - String
     */
    public String getBio() {
        return bio;
    }

    /**
     * <p>Sets the bio to this object</p>
     * @param bio - String that needs to be set to this object
     */
    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * <p>Returns the order from this object</p>
     * @return - int
     */
    public int getOrder() {
        return order;
    }

    /**
     * <p>Sets the order to this object</p>
     * @param order - int that needs to be set to this object
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * <p>Returns the age from this object</p>
     * @return - String
     */
    public String getAge() {
        return age;
    }

    /**
     * <p>Sets the age to this object</p>
     * @param age - String that needs to be set to this object
     */
    public void setAge(String age) {
        this.age = age;
    }

    /**
     * <p>Returns the jersey_num from this object</p>
     * @return - String
     */
    public String getJersey_num() {
        return jersey_num;
    }

    /**
     * <p>Sets the jersey_num to this object</p>
     * @param jersey_num - String that needs to be set to this object
     */
    public void setJersey_num(String jersey_num) {
        this.jersey_num = jersey_num;
    }

    /**
     * <p>Returns the template_fields parsed into a map, the raw string if it is not valid JSON,
     * or null if it is empty</p>
     * @return - Object
     */
    public Object getTemplateFields() {
        // TextUtils.isEmpty treats null and an empty string alike, so both fall through to the
        // null return.
        if (!TextUtils.isEmpty(template_fields)) {
            try {
                // For example, the text {"a":1} becomes a map holding key a, built by
                // DFEUtilities.addToHashMap. Callers get one of three result kinds (map, String or
                // null) and must check the runtime type.
                return DFEUtilities.addToHashMap(new JSONObject(template_fields));
            } catch (JSONException e) {
                // Text that is not a JSON object, such as abc or [1], is returned unchanged as a
                // String instead of raising an error.
                return template_fields;
            }
        }
        // Reached only when the stored text is null or empty.
        return null;
    }

    /**
     * <p>Returns the template_fields as a {@link TemplateFields}, or null if it is empty or not valid JSON</p>
     * @return - TemplateFields
     */
    public TemplateFields getTemplateFieldsObject() {
        // Unlike getTemplateFields, malformed text gives null here too. A null result therefore
        // cannot tell empty text from invalid text; getTemplate_fields returns the raw value when
        // that difference matters.
        if (!TextUtils.isEmpty(template_fields)) {
            try {
                // A new TemplateFields is built on every call, so changes made to a returned
                // instance are not written back to template_fields.
                return new TemplateFields(new JSONObject(template_fields));
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * <p>Returns the template_fields from this object</p>
     * @return - String
     */
    public String getTemplate_fields() {
        return template_fields;
    }

    /**
     * <p>Sets the template_fields to this object</p>
     * @param template_fields - String that needs to be set to this object
     */
    public void setTemplate_fields(String template_fields) {
        // The text is stored without validation. Malformed JSON only shows up at read time, as a
        // raw String from getTemplateFields or null from getTemplateFieldsObject.
        this.template_fields = template_fields;
    }

    /**
     * <p>Returns the custom_fields from this object</p>
     * @return - String
     */
    public String getCustom_fields() {
        return custom_fields;
    }

    /**
     * <p>Sets the custom_fields to this object</p>
     * @param custom_fields - String that needs to be set to this object
     */
    public void setCustom_fields(String custom_fields) {
        this.custom_fields = custom_fields;
    }
}
