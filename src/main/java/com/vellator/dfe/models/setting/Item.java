/*
 * One entry of a settings menu as a Realm object with no primary key. Its fields are reached only
 * through the realmGet$ and realmSet$ accessors, each of which reads or writes its field directly.
 * DFESettingModel puts one default Item in its query template, so these field names appear in the
 * query.
 */
package com.vellator.dfe.models.setting;

import io.realm.RealmObject;
import io.realm.com_vellator_dfe_models_setting_ItemRealmProxyInterface;

public class Item extends RealmObject implements com_vellator_dfe_models_setting_ItemRealmProxyInterface {

    private String item_type;
    private String content;
    private String name;
    private String link_url;
    private int position;
    private String display;
    private String key;
    /**
     * A String field. DFESettingModel.stringifySettingMixField rewrites an object or array under
     * this JSON key as a string, which this field can hold.
     */
    private String custom_fields;

    /**
     * Text fields start as "" and position as 0, so Gson writes every field name into the
     * template.
     */
    public Item() {
        this.item_type = "";
        this.content = "";
        this.name = "";
        this.link_url = "";
        this.position = 0;
        this.display = "";
        this.key = "";
        this.custom_fields = "";
    }

    @Override
    public String realmGet$item_type() {
        return item_type;
    }

    @Override
    public void realmSet$item_type(String value) {
        this.item_type = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        this.content = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$link_url() {
        return link_url;
    }

    @Override
    public void realmSet$link_url(String value) {
        this.link_url = value;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    /**
     * Stores any int, negative included; nothing in this class orders items by it.
     */
    @Override
    public void realmSet$position(int value) {
        this.position = value;
    }

    @Override
    public String realmGet$display() {
        return display;
    }

    @Override
    public void realmSet$display(String value) {
        this.display = value;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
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
