/*
 * Holds one player's statistics line for one game as a Realm object that also meets the
 * DFEBaseDataModel contract. stringifyPlayerMixField is a static helper that works on raw JSON
 * rather than on an instance: it rewrites the nested player's custom_fields and template_fields in
 * place as JSON text. Once uid, gid and pid are filled, setInnerModelPrimaryKey joins them into
 * primaryKey; until then the key is the empty string. queryAll builds a fresh, fully defaulted
 * instance, lets Gson serialize it and hands that JSON to DFEUtilities.jsonToGraphql to get the
 * field selection for a query.
 */
package com.vellator.dfe.models.gameplayerlog;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxyInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One player's line in one game (keys "game_player_log" / "game_logs" / "player_logs" / "payload"). The key joins
 * uid, game id and player id.
 */
public class DFEGamePlayerLogModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_gameplayerlog_DFEGamePlayerLogModelRealmProxyInterface {

    /**
     * Stays empty until setInnerModelPrimaryKey runs with a non-null uid, so two logs with the
     * same uid, gid and pid end up with the same key.
     */
    @PrimaryKey
    private String primaryKey;
    private String uid;
    /**
     * Kept as text. A JSON object bound for this field or custom_fields has to be turned into a
     * string first, the way stringifyPlayerMixField does for the nested player's copies.
     */
    private String template_fields;
    private String custom_fields;
    private String gid;
    private String gametime;
    private String pid;
    private String fn;
    private String ln;
    private String pos;
    private int year;
    private String season_id;
    private String league_id;
    private String tid;
    private String opp_tid;
    private String game_type;
    private String opp_ta;
    private String res;
    private int pts;
    private String status;
    private int court;
    private String res_diff;
    private String memo;
    private int sec;
    private int totsec;
    private int fgm;
    private int fga;
    private int ftm;
    private int fta;
    private int tpm;
    private int tpa;
    private int oreb;
    private int dreb;
    private int reb;
    private int tov;
    private int pf;
    private int tf;
    private int min;
    private int pm;
    /**
     * The three percentages are stored as given and never recomputed from the made and attempted
     * counts beside them, so they can differ from, say, fgm divided by fga if the source data
     * does.
     */
    private float fg_pct;
    private float ft_pct;
    private float tp_pct;
    private int fbpts;
    private int fbptsm;
    private int fbptsa;
    private int blk;
    private int pip;
    private int pipm;
    private int pipa;
    private int stl;
    private int blka;
    private int ast;
    private String num;
    /**
     * A nested Realm object. The constructor always creates one, so a new instance never holds
     * null here and the queryAll template also carries the player's fields.
     */
    private GamePlayerLogPlayer player;

    /**
     * Every field gets a non-null default: an empty string, zero, or a new player. Gson leaves
     * null fields out by default, so these defaults are what make queryAll list every key; a field
     * left null here would drop out of the query. Realm also needs this public no-argument
     * constructor.
     */
    public DFEGamePlayerLogModel() {
        this.primaryKey = "";
        this.uid = "";
        this.template_fields = "";
        this.custom_fields = "";
        this.gid = "";
        this.gametime = "";
        this.pid = "";
        this.fn = "";
        this.ln = "";
        this.pos = "";
        this.year = 0;
        this.season_id = "";
        this.league_id = "";
        this.tid = "";
        this.opp_tid = "";
        this.game_type = "";
        this.opp_ta = "";
        this.res = "";
        this.pts = 0;
        this.status = "";
        this.court = 0;
        this.res_diff = "";
        this.memo = "";
        this.sec = 0;
        this.totsec = 0;
        this.fgm = 0;
        this.fga = 0;
        this.ftm = 0;
        this.fta = 0;
        this.tpm = 0;
        this.tpa = 0;
        this.oreb = 0;
        this.dreb = 0;
        this.reb = 0;
        this.tov = 0;
        this.pf = 0;
        this.tf = 0;
        this.min = 0;
        this.pm = 0;
        this.fg_pct = 0f;
        this.ft_pct = 0f;
        this.tp_pct = 0f;
        this.fbpts = 0;
        this.fbptsm = 0;
        this.fbptsa = 0;
        this.blk = 0;
        this.pip = 0;
        this.pipm = 0;
        this.pipa = 0;
        this.stl = 0;
        this.blka = 0;
        this.ast = 0;
        this.num = "";
        this.player = new GamePlayerLogPlayer();
    }

    /**
     * Turns the nested player's custom_fields and template_fields into text, as for player stats.
     *
     * @return the same object, changed in place, or null when it is null or empty
     */
    public static JSONObject stringifyPlayerMixField(JSONObject log) {
        // Input that DFEUtilities.isNullJSON rejects short-circuits to null. A log with no usable
        // player skips both rewrites and comes back as it was.
        if (DFEUtilities.isNullJSON(log)) {
            return null;
        }
        // One try covers both rewrites, so a failure while converting custom_fields also skips
        // template_fields.
        try {
            // optJSONObject returns null when "player" is absent or is not an object, so a player
            // given as a string or number is left untouched.
            JSONObject playerObject = log.optJSONObject("player");
            if (!DFEUtilities.isNullJSON(playerObject)) {
                // opt returns the raw value of any type, and toString on a JSONObject gives
                // compact JSON text. For example, {"player":{"custom_fields":{"a":1}}} ends with
                // custom_fields holding the string {"a":1}. A value that is already a string and
                // reaches put is written back as the same text, so a second call changes nothing.
                Object customFields = playerObject.opt("custom_fields");
                if (!DFEUtilities.isNullJSON(customFields)) {
                    // put replaces the key inside the same player object, so the caller's log
                    // reference sees the change without using the return value.
                    playerObject.put("custom_fields", customFields.toString());
                }
                Object templateFields = playerObject.opt("template_fields");
                if (!DFEUtilities.isNullJSON(templateFields)) {
                    playerObject.put("template_fields", templateFields.toString());
                }
            }
        } catch (JSONException e) {
            // A JSONException is only printed and the method still returns log. Any rewrite done
            // before the failure is kept, so custom_fields can end up converted while
            // template_fields is not.
            e.printStackTrace();
        }
        // Returns the very instance it received, not a copy.
        return log;
    }

    /**
     * Plain read-only accessors over the stored fields. None of them compute or convert anything,
     * so each returns exactly what was last stored, including the zero or empty-string defaults.
     */
    public String getGameid() {
        return gid;
    }

    public String getPlayerid() {
        return pid;
    }

    public String getTeamid() {
        return tid;
    }

    public String getLeagueId() {
        return league_id;
    }

    public String getPosition() {
        return pos;
    }

    public String getStatus() {
        return status;
    }

    public String getGameTime() {
        return gametime;
    }

    public String getOpp_ta() {
        return opp_ta;
    }

    public String getRes() {
        return res;
    }

    public String getRes_diff() {
        return res_diff;
    }

    public int getYear() {
        return year;
    }

    public int getCourt() {
        return court;
    }

    /**
     * Returns the raw min field as stored; no per-game averaging happens here.
     */
    public int getMinutesPerGame() {
        return min;
    }

    public int getSec() {
        return sec;
    }

    public int getPoints() {
        return pts;
    }

    public int getAssists() {
        return ast;
    }

    public int getRebounds() {
        return reb;
    }

    public int getOffensiveRebounds() {
        return oreb;
    }

    public int getDefensiveRebounds() {
        return dreb;
    }

    public int getSteals() {
        return stl;
    }

    public int getBlocks() {
        return blk;
    }

    public int getBlka() {
        return blka;
    }

    public int getFouls() {
        return pf;
    }

    public int getTurnovers() {
        return tov;
    }

    public int getPlusMinus() {
        return pm;
    }

    public int getTeamTechnicalFouls() {
        return tf;
    }

    public int getFieldGoalsMade() {
        return fgm;
    }

    public int getFieldGoalsAttempted() {
        return fga;
    }

    public int getThreePointersMade() {
        return tpm;
    }

    public int getThreePointersAttempted() {
        return tpa;
    }

    public int getFreeThrowsMade() {
        return ftm;
    }

    public int getFreeThrowsAttempted() {
        return fta;
    }

    public int getFastBreakPoints() {
        return fbpts;
    }

    public int getFastBreakPointsMade() {
        return fbptsm;
    }

    public int getFastBreakPointsAttempted() {
        return fbptsa;
    }

    public int getPointsInPaint() {
        return pip;
    }

    public int getPointsInPaintMade() {
        return pipm;
    }

    public int getPointsInPaintAttempted() {
        return pipa;
    }

    public float getFg_pct() {
        return fg_pct;
    }

    public float getTp_pct() {
        return tp_pct;
    }

    public float getFt_pct() {
        return ft_pct;
    }

    /**
     * Concatenates the three ids without separators: uid "u1", gid "g2" and pid "p3" give
     * "u1g2p3". When uid is null the key keeps its previous value, which is the empty string on a
     * new object. A null gid or pid is appended as the text "null". Call this after the ids are
     * set and before the object is written, because later changes to uid, gid or pid do not update
     * the key.
     */
    @Override
    public void setInnerModelPrimaryKey() {
        if (uid != null) {
            primaryKey = uid + gid + pid;
        }
    }

    /**
     * The result depends only on the class, not on this instance's values, because serialization
     * runs on the default template from init().
     */
    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * Always a new default instance, so values set on the calling object never leak into the query
     * text.
     */
    private DFEGamePlayerLogModel init() {
        DFEGamePlayerLogModel template = new DFEGamePlayerLogModel();
        return template;
    }

    /**
     * One get/set pair per persisted field, as the Realm proxy interface requires, each reading or
     * writing its field directly. On a managed object, Realm's generated proxy class overrides
     * these to work on the stored row.
     */
    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public void realmSet$primaryKey(String value) {
        this.primaryKey = value;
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

    @Override
    public String realmGet$gid() {
        return gid;
    }

    @Override
    public void realmSet$gid(String value) {
        this.gid = value;
    }

    @Override
    public String realmGet$gametime() {
        return gametime;
    }

    @Override
    public void realmSet$gametime(String value) {
        this.gametime = value;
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
    public String realmGet$pos() {
        return pos;
    }

    @Override
    public void realmSet$pos(String value) {
        this.pos = value;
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
    public String realmGet$season_id() {
        return season_id;
    }

    @Override
    public void realmSet$season_id(String value) {
        this.season_id = value;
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
    public String realmGet$tid() {
        return tid;
    }

    @Override
    public void realmSet$tid(String value) {
        this.tid = value;
    }

    @Override
    public String realmGet$opp_tid() {
        return opp_tid;
    }

    @Override
    public void realmSet$opp_tid(String value) {
        this.opp_tid = value;
    }

    @Override
    public String realmGet$game_type() {
        return game_type;
    }

    @Override
    public void realmSet$game_type(String value) {
        this.game_type = value;
    }

    @Override
    public String realmGet$opp_ta() {
        return opp_ta;
    }

    @Override
    public void realmSet$opp_ta(String value) {
        this.opp_ta = value;
    }

    @Override
    public String realmGet$res() {
        return res;
    }

    @Override
    public void realmSet$res(String value) {
        this.res = value;
    }

    @Override
    public int realmGet$pts() {
        return pts;
    }

    @Override
    public void realmSet$pts(int value) {
        this.pts = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public int realmGet$court() {
        return court;
    }

    @Override
    public void realmSet$court(int value) {
        this.court = value;
    }

    @Override
    public String realmGet$res_diff() {
        return res_diff;
    }

    @Override
    public void realmSet$res_diff(String value) {
        this.res_diff = value;
    }

    @Override
    public String realmGet$memo() {
        return memo;
    }

    @Override
    public void realmSet$memo(String value) {
        this.memo = value;
    }

    @Override
    public int realmGet$sec() {
        return sec;
    }

    @Override
    public void realmSet$sec(int value) {
        this.sec = value;
    }

    @Override
    public int realmGet$totsec() {
        return totsec;
    }

    @Override
    public void realmSet$totsec(int value) {
        this.totsec = value;
    }

    @Override
    public int realmGet$fgm() {
        return fgm;
    }

    @Override
    public void realmSet$fgm(int value) {
        this.fgm = value;
    }

    @Override
    public int realmGet$fga() {
        return fga;
    }

    @Override
    public void realmSet$fga(int value) {
        this.fga = value;
    }

    @Override
    public int realmGet$ftm() {
        return ftm;
    }

    @Override
    public void realmSet$ftm(int value) {
        this.ftm = value;
    }

    @Override
    public int realmGet$fta() {
        return fta;
    }

    @Override
    public void realmSet$fta(int value) {
        this.fta = value;
    }

    @Override
    public int realmGet$tpm() {
        return tpm;
    }

    @Override
    public void realmSet$tpm(int value) {
        this.tpm = value;
    }

    @Override
    public int realmGet$tpa() {
        return tpa;
    }

    @Override
    public void realmSet$tpa(int value) {
        this.tpa = value;
    }

    @Override
    public int realmGet$oreb() {
        return oreb;
    }

    @Override
    public void realmSet$oreb(int value) {
        this.oreb = value;
    }

    @Override
    public int realmGet$dreb() {
        return dreb;
    }

    @Override
    public void realmSet$dreb(int value) {
        this.dreb = value;
    }

    @Override
    public int realmGet$reb() {
        return reb;
    }

    @Override
    public void realmSet$reb(int value) {
        this.reb = value;
    }

    @Override
    public int realmGet$tov() {
        return tov;
    }

    @Override
    public void realmSet$tov(int value) {
        this.tov = value;
    }

    @Override
    public int realmGet$pf() {
        return pf;
    }

    @Override
    public void realmSet$pf(int value) {
        this.pf = value;
    }

    @Override
    public int realmGet$tf() {
        return tf;
    }

    @Override
    public void realmSet$tf(int value) {
        this.tf = value;
    }

    @Override
    public int realmGet$min() {
        return min;
    }

    @Override
    public void realmSet$min(int value) {
        this.min = value;
    }

    @Override
    public int realmGet$pm() {
        return pm;
    }

    @Override
    public void realmSet$pm(int value) {
        this.pm = value;
    }

    @Override
    public float realmGet$fg_pct() {
        return fg_pct;
    }

    @Override
    public void realmSet$fg_pct(float value) {
        this.fg_pct = value;
    }

    @Override
    public float realmGet$ft_pct() {
        return ft_pct;
    }

    @Override
    public void realmSet$ft_pct(float value) {
        this.ft_pct = value;
    }

    @Override
    public float realmGet$tp_pct() {
        return tp_pct;
    }

    @Override
    public void realmSet$tp_pct(float value) {
        this.tp_pct = value;
    }

    @Override
    public int realmGet$fbpts() {
        return fbpts;
    }

    @Override
    public void realmSet$fbpts(int value) {
        this.fbpts = value;
    }

    @Override
    public int realmGet$fbptsm() {
        return fbptsm;
    }

    @Override
    public void realmSet$fbptsm(int value) {
        this.fbptsm = value;
    }

    @Override
    public int realmGet$fbptsa() {
        return fbptsa;
    }

    @Override
    public void realmSet$fbptsa(int value) {
        this.fbptsa = value;
    }

    @Override
    public int realmGet$blk() {
        return blk;
    }

    @Override
    public void realmSet$blk(int value) {
        this.blk = value;
    }

    @Override
    public int realmGet$pip() {
        return pip;
    }

    @Override
    public void realmSet$pip(int value) {
        this.pip = value;
    }

    @Override
    public int realmGet$pipm() {
        return pipm;
    }

    @Override
    public void realmSet$pipm(int value) {
        this.pipm = value;
    }

    @Override
    public int realmGet$pipa() {
        return pipa;
    }

    @Override
    public void realmSet$pipa(int value) {
        this.pipa = value;
    }

    @Override
    public int realmGet$stl() {
        return stl;
    }

    @Override
    public void realmSet$stl(int value) {
        this.stl = value;
    }

    @Override
    public int realmGet$blka() {
        return blka;
    }

    @Override
    public void realmSet$blka(int value) {
        this.blka = value;
    }

    @Override
    public int realmGet$ast() {
        return ast;
    }

    @Override
    public void realmSet$ast(int value) {
        this.ast = value;
    }

    @Override
    public String realmGet$num() {
        return num;
    }

    @Override
    public void realmSet$num(String value) {
        this.num = value;
    }

    @Override
    public GamePlayerLogPlayer realmGet$player() {
        return player;
    }

    /**
     * Stores the reference as passed without copying it, so on an unmanaged object later edits to
     * that player show through here.
     */
    @Override
    public void realmSet$player(GamePlayerLogPlayer value) {
        this.player = value;
    }
}
