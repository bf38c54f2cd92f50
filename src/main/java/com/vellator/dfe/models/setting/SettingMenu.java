/*
 * One menu of a settings document as a Realm object with no primary key: position, name, key and
 * custom_fields, plus the list of its items. Apart from getItems, the fields are reached only
 * through the realmGet$ and realmSet$ accessors, which read or write them directly.
 */
package com.vellator.dfe.models.setting;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_vellator_dfe_models_setting_SettingMenuRealmProxyInterface;

public class SettingMenu extends RealmObject
        implements com_vellator_dfe_models_setting_SettingMenuRealmProxyInterface {

    private int position;
    private String name;
    private String key;
    private String custom_fields;
    private RealmList<Item> items;

    /**
     * The items list starts empty rather than null, so DFESettingModel can add its template item
     * straight away.
     */
    public SettingMenu() {
        this.position = 0;
        this.name = "";
        this.key = "";
        this.custom_fields = "";
        this.items = new RealmList<>();
    }

    public RealmList<Item> getItems() {
        return items;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(int value) {
        this.position = value;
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

    @Override
    public RealmList<Item> realmGet$items() {
        return items;
    }

    /**
     * Replaces the whole list; getItems then returns the new one.
     */
    @Override
    public void realmSet$items(RealmList<Item> value) {
        this.items = value;
    }
}
