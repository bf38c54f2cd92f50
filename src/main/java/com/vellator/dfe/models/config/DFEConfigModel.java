/*
 * Models a configuration record as a Realm object keyed by uid, keeping integrations and
 * template_fields as raw JSON text. stringifyConfigMixField prepares incoming JSON by turning the
 * integrations object into a string. The get...Config methods later parse that string on demand,
 * each picking one nested object, deserializing it with Gson into its own settings class and
 * caching it in a field. setInnerModelPrimaryKey stamps uid onto those cached objects, and
 * queryAll turns a default-filled instance into a query string through DFEUtilities.
 */
package com.vellator.dfe.models.config;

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

public class DFEConfigModel extends RealmObject implements DFEBaseDataModel {

    private static final String TAG = DFEConfigModel.class.getSimpleName();

    @PrimaryKey
    private String uid;

    @Deprecated
    private String co, di;
    @Deprecated
    private RealmList<String> app_db_reset;

    /**
     * integrations and template_fields hold JSON text, and every read parses it again, so
     * malformed text shows up as a JSONException from the config getters or as the raw string from
     * getTemplateFields.
     */
    private String version, template_fields, integrations;
    private boolean hide_scoreboard;

    /**
     * These stay null until the matching getter builds them; each getter call with non-empty
     * integrations replaces the cached object with a fresh one.
     */
    private CMS cms;
    private RealmList<Sdk_Config> sdk_config;
    private Config nba_config;
    private LatestVersion latest_version;
    private ForceUpdate force_update;
    private Pubnub realtime;


    /**
     * The lists start empty rather than null so init can add to sdk_config at once; the nested
     * settings objects start null.
     */
    public DFEConfigModel() {
        super();
        // Set defaults
        setUid("");
        setVersion("");
        setHide_scoreboard(false);
        setTemplate_fields("");
        setIntegrations("");
        setSdk_config(new RealmList<Sdk_Config>());
        setConference("");
        setDivision("");
        setApp_db_reset(new RealmList<String>());
        latest_version = null;
        force_update = null;
        nba_config = null;
        cms = null;
        realtime = null;
    }

    /**
     * Replaces the "integrations" object of the given JSON with its string form.
     *
     * @param jsonObject config JSON
     * @return the same {@link JSONObject}, or null if it is empty
     */
    public static JSONObject stringifyConfigMixField(JSONObject jsonObject) {

        if (DFEUtilities.isNullJSON(jsonObject)) {
            return null;
        }
        try {
            // optJSONObject returns null when integrations is absent or already a string, so a
            // second pass changes nothing; e.g. {"integrations":{"a":1}} becomes
            // {"integrations":"{\"a\":1}"}, matching the String type of the integrations field.
            if (jsonObject.optJSONObject("integrations") != null) {
                JSONObject integrationsObject = jsonObject.optJSONObject("integrations");
                if (!DFEUtilities.isNullJSON((Object) integrationsObject)) {
                    jsonObject.put("integrations", integrationsObject.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The input object itself is modified, so the caller's JSON changes too.
        return jsonObject;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isHide_scoreboard() {
        return hide_scoreboard;
    }

    public void setHide_scoreboard(boolean hide_scoreboard) {
        this.hide_scoreboard = hide_scoreboard;
    }

    @Deprecated
    public RealmList<String> getApp_db_reset() {
        return app_db_reset;
    }

    @Deprecated
    public void setApp_db_reset(RealmList<String> app_db_reset) {
        this.app_db_reset = app_db_reset;
    }

    public Object getTemplateFields() {

        // TextUtils.isEmpty treats null and "" alike, so both give null; text that is not a JSON
        // object, such as [1,2], makes the JSONObject constructor throw and comes back unchanged
        // as a String, so callers must check the result's type.
        if (!TextUtils.isEmpty(getTemplate_fields())) {
            try {
                return DFEUtilities.addToHashMap(new JSONObject(getTemplate_fields()));
            } catch (JSONException e) {
                return getTemplate_fields();
            }
        } else {
            return null;
        }
    }

    /**
     * Return Template data fields wrapped in {@link TemplateFields} class object
     *
     * @return {@link TemplateFields}
     */
    public TemplateFields getTemplateFieldsObject() {

        // Unlike getTemplateFields, invalid JSON here is swallowed and shows only as a null
        // result.
        if (!TextUtils.isEmpty(getTemplate_fields())) {
            try {
                JSONObject jsonObject = new JSONObject(getTemplate_fields());
                return new TemplateFields(jsonObject);
            } catch (JSONException e) {
                // Do nothing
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

    public String getIntegrations() {
        return integrations;
    }

    public void setIntegrations(String integrations) {
        this.integrations = integrations;
    }

    /**
     * return the {@link CMS} object {@link CMS}
     *
     * @return {@link CMS}
     */
    public CMS getContentstackConfig() throws JSONException {

        // With integrations null the cached cms, null by default, is returned as is; with an empty
        // string a new CMS whose fields are all null is returned.
        if(getIntegrations() != null) {

            if (cms == null) {
                cms = new CMS();
            }

            if (!TextUtils.isEmpty(getIntegrations())) {
                JSONObject integrationJSON = new JSONObject(getIntegrations());
                // Inserting an empty object when the key is absent lets the steps below run and
                // yields a CMS with all-null fields.
                if (integrationJSON.optJSONObject("contentstack") == null) {
                    integrationJSON.put("contentstack", new JSONObject());
                }
                // Added because sometime mapper comes an object and sometime a string.
                // Later if mapper comes an object this will do the trick
                JSONObject mapperObject = integrationJSON.optJSONObject("contentstack").optJSONObject("mapper");
                // CMS.mapper is a String, so an object-valued mapper is swapped for its JSON text
                // before Gson maps it; e.g. mapper {"k":"v"} ends up as the string {"k":"v"}.
                if (!DFEUtilities.isNullJSON((Object) mapperObject)) {
                    integrationJSON.optJSONObject("contentstack").put("mapper", mapperObject.toString());
                }
                // Gson builds a new plain CMS that replaces the cached one, so changes made to cms
                // earlier, such as a primary key set by setInnerModelPrimaryKey, are lost on the
                // next call.
                cms = new Gson().fromJson(integrationJSON.optJSONObject("contentstack").toString(), cms.getClass());
            }
        }
        return cms;
    }

    /**
     * return the {@link Config} object {@link Config}
     *
     * @return {@link Config}
     */
    public Config getNBAConfig() throws JSONException {

        // Follows the same null, empty and parse steps as getContentstackConfig, reading its own
        // nested key without the mapper step.
        if(getIntegrations() != null) {

            if (nba_config == null) {
                nba_config = new Config();
            }

            if (!TextUtils.isEmpty(getIntegrations())) {
                JSONObject integrationJSON = new JSONObject(getIntegrations());
                nba_config = new Gson().fromJson(integrationJSON.optJSONObject("nba").toString(), nba_config.getClass());
            }
        }

        return nba_config;
    }

    /**
     * return the {@link Pubnub} object {@link Pubnub}
     *
     * @return {@link Pubnub}
     */
    public Pubnub getPubnubConfig() throws JSONException {

        // Same pattern as getNBAConfig, caching its result in realtime.
        if(getIntegrations() != null) {

            if (realtime == null) {
                realtime = new Pubnub();
            }

            if (!TextUtils.isEmpty(getIntegrations())) {
                JSONObject integrationJSON = new JSONObject(getIntegrations());
                realtime = new Gson().fromJson(integrationJSON.optJSONObject("pubnub").toString(), realtime.getClass());
            }
        }

        return realtime;
    }

    /**
     * return the {@link LatestVersion} object {@link LatestVersion}
     *
     * @return {@link LatestVersion}
     */
    public LatestVersion getLatestVersionConfig() throws JSONException {

        if(getIntegrations() != null) {

            if (latest_version == null) {
                latest_version = new  LatestVersion();
            }

            if (!TextUtils.isEmpty(getIntegrations())) {
                JSONObject integrationJSON = new JSONObject(getIntegrations());
                latest_version = new Gson().fromJson(integrationJSON.optJSONObject("latest_version").toString(), latest_version.getClass());
            }
        }

        return latest_version;
    }

    /**
     * return the {@link ForceUpdate} object {@link ForceUpdate}
     *
     * @return {@link ForceUpdate}
     */
    public ForceUpdate getForceUpdateConfig() throws JSONException {

        if(getIntegrations() != null) {

            if (force_update == null) {
                force_update = new  ForceUpdate();
            }

            if (!TextUtils.isEmpty(getIntegrations())) {
                JSONObject integrationJSON = new JSONObject(getIntegrations());
                force_update = new Gson().fromJson(integrationJSON.optJSONObject("force_update").toString(), force_update.getClass());
            }
        }

        return force_update;
    }

    @Deprecated
    public String getConference() {
        return co;
    }

    public void setConference(String co) {
        this.co = co;
    }

    @Deprecated
    public String getDivision() {
        return di;
    }

    public void setDivision(String di) {
        this.di = di;
    }

    /**
     * @return {@link Sdk_Config}
     */
    public RealmList<Sdk_Config> getSdk_config() {
        return sdk_config;
    }

    /**
     * Set {@link Sdk_Config}
     *
     * @param sdk_config {@link Sdk_Config}
     */
    public void setSdk_config(RealmList<Sdk_Config> sdk_config) {
        this.sdk_config = sdk_config;
    }

    /**
     * Get Fields of the DFEConfigModel
     *
     * @return Concatenated string of field name of field class used for query
     */
    private String getFields() {
        return DFEUtilities.fieldToGraphql(DFEConfigModel.class.getFields());
    }

    @Override
    public String queryAll() {
        // init supplies one Sdk_Config holding one Credentials so the nested list shapes appear in
        // the JSON; Gson leaves out null and static fields by default, so TAG and the nested
        // settings objects, null in a fresh instance, add nothing, while uid, version and the
        // other defaults appear as "", false or lists.
        DFEConfigModel dfeConfigModel = init();
        return DFEUtilities.jsonToGraphql(new Gson().toJson(dfeConfigModel));
    }

    /**
     * Sets the primary key of the inner config models to this model's uid.
     */
    @Override
    public void setInnerModelPrimaryKey() {

        // Nothing happens when uid is null, and a nested object still null, e.g. before its getter
        // has run, is skipped.
        if(uid != null) {
            if (latest_version != null) {
                latest_version.setPrimaryKey(uid);
            }

            if (force_update != null) {
                force_update.setPrimaryKey(uid);
            }

            if (nba_config != null) {
                nba_config.setPrimaryKey(uid);
            }

            if (cms != null) {
                cms.setPrimaryKey(uid);
            }
        }

    }

    /**
     * Build a DFEConfigModel with default values and one sdk config holding one credential
     *
     * @return {@link DFEConfigModel} used as query template
     */
    private DFEConfigModel init() {

        // The constructor's empty lists let these add calls run without null checks; get(0) is the
        // Sdk_Config just added.
        DFEConfigModel dfeConfigModel = new DFEConfigModel();
        dfeConfigModel.getSdk_config().add(new Sdk_Config());
        dfeConfigModel.getSdk_config().get(0).getCredentials().add(new Credentials());

        return dfeConfigModel;
    }
}
