package io.realm;

/**
 * Declares the accessor pairs for SettingMenu: an int position, three Strings and items, a
 * RealmList of Item, which puts each menu between DFESettingModel's menus list and its items.
 */
public interface com_vellator_dfe_models_setting_SettingMenuRealmProxyInterface {
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    public RealmList<com.vellator.dfe.models.setting.Item> realmGet$items();
    public void realmSet$items(RealmList<com.vellator.dfe.models.setting.Item> value);
}
