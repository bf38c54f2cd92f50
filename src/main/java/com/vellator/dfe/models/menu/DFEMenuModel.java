/*
 * Holds a menu document as a Realm object keyed by uid, with its Menu children in a RealmList and
 * its template and custom fields as plain strings. stringifyMenuMixField passes incoming JSON
 * through unchanged unless it is null or empty, and queryAll builds its query string from a
 * default-filled template through Gson and DFEUtilities.jsonToGraphql.
 */
package com.vellator.dfe.models.menu;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_menu_DFEMenuModelRealmProxyInterface;

import org.json.JSONObject;

public class DFEMenuModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_menu_DFEMenuModelRealmProxyInterface {

    /**
     * Realm keeps one stored object per uid value, and the constructor's empty string counts as a
     * value, so two objects stored without a uid would clash.
     */
    @PrimaryKey
    private String uid;
    private String version;
    private String template_fields;
    private String custom_fields;
    private RealmList<Menu> menus;

    /**
     * Fields start non-null because Gson skips null fields by default, and queryAll needs every
     * field name written.
     */
    public DFEMenuModel() {
        this.uid = "";
        this.version = "";
        this.template_fields = "";
        this.custom_fields = "";
        this.menus = new RealmList<>();
    }

    /**
     * No part of a menu entry is held as text, so only the null check applies.
     *
     * @return the same object, changed in place, or null when it is null or empty
     */
    public static JSONObject stringifyMenuMixField(JSONObject jsonObject) {
        if (DFEUtilities.isNullJSON(jsonObject)) {
            return null;
        }
        return jsonObject;
    }

    /**
     * Left empty because Menu declares no primary key to fill in.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFEMenuModel init() {
        DFEMenuModel template = new DFEMenuModel();
        // Menu declares no fields, so this element makes Gson write an empty nested object under
        // menus.
        template.menus.add(new Menu());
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

    @Override
    public RealmList<Menu> realmGet$menus() {
        return menus;
    }

    @Override
    public void realmSet$menus(RealmList<Menu> value) {
        this.menus = value;
    }
}
