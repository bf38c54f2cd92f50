/*
 * Models a settings document: a title and version, plus a list of menus that each hold their own
 * items, stored in Realm under uid. Raw JSON can first go through stringifySettingMixField, which
 * rewrites object or array custom_fields of menus and items as JSON text, so they fit the String
 * custom_fields of SettingMenu and Item. queryAll builds a template holding one menu with one
 * item, so the query names the fields of all three levels.
 */
package com.vellator.dfe.models.setting;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_setting_DFESettingModelRealmProxyInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DFESettingModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_setting_DFESettingModelRealmProxyInterface {

    @PrimaryKey
    private String uid;
    private String title;
    private RealmList<SettingMenu> menus;
    private String version;
    private String template_fields;
    private String custom_fields;

    /**
     * Lists and text start non-null, so Gson, which leaves out null fields, writes every field
     * into the template.
     */
    public DFESettingModel() {
        this.uid = "";
        this.title = "";
        this.menus = new RealmList<>();
        this.version = "";
        this.template_fields = "";
        this.custom_fields = "";
    }

    /**
     * Turns the custom_fields of each menu and of each of its items into text.
     *
     * @return the same object, changed in place, or null when it is null or empty
     */
    public static JSONObject stringifySettingMixField(JSONObject jsonObject) {
        if (DFEUtilities.isNullJSON(jsonObject)) {
            return null;
        }
        // optJSONArray yields null when "menus" is missing or not an array; the object then comes
        // back unchanged.
        JSONArray menus = jsonObject.optJSONArray("menus");
        if (DFEUtilities.isListNotNull(menus)) {
            for (int i = 0; i < menus.length(); i++) {
                // Entries that are not objects yield null and are skipped, while the remaining
                // entries are still processed.
                JSONObject element = menus.optJSONObject(i);
                if (DFEUtilities.isNullJSON(element)) {
                    continue;
                }
                // For example, {"custom_fields":{"a":1}} becomes {"custom_fields":"{\"a\":1}"}.
                // String, number and missing values stay as they are.
                stringify(element, "custom_fields");
                JSONArray items = element.optJSONArray("items");
                if (DFEUtilities.isListNotNull(items)) {
                    for (int j = 0; j < items.length(); j++) {
                        JSONObject innerElement = items.optJSONObject(j);
                        if (!DFEUtilities.isNullJSON(innerElement)) {
                            stringify(innerElement, "custom_fields");
                        }
                    }
                }
            }
        }
        return jsonObject;
    }

    /** Replaces an object or array value under key with its JSON text. */
    private static void stringify(JSONObject jsonObject, String key) {
        // opt yields null for a missing key, which fails both instanceof tests, so nothing is
        // written.
        Object value = jsonObject.opt(key);
        if (value instanceof JSONObject || value instanceof JSONArray) {
            try {
                // put replaces the value under the same key, so the other keys of the object are
                // untouched.
                jsonObject.put(key, value.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Left empty because SettingMenu and Item declare no primary key, so there is nothing to fill.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFESettingModel init() {
        DFESettingModel template = new DFESettingModel();
        // The item goes into the menu and the menu into the template, giving the three-level
        // nesting the query needs.
        SettingMenu menu = new SettingMenu();
        menu.getItems().add(new Item());
        template.menus.add(menu);
        return template;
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
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public RealmList<SettingMenu> realmGet$menus() {
        return menus;
    }

    @Override
    public void realmSet$menus(RealmList<SettingMenu> value) {
        this.menus = value;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String value) {
        this.version = value;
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
