/*
 * Declares the accessor pairs for DFESettingModel: five String properties, plus menus, which links
 * it to SettingMenu objects.
 */
package io.realm;

public interface com_vellator_dfe_models_setting_DFESettingModelRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * menus is a RealmList, so it holds an ordered to-many link that can also be empty.
     */
    public RealmList<com.vellator.dfe.models.setting.SettingMenu> realmGet$menus();
    public void realmSet$menus(RealmList<com.vellator.dfe.models.setting.SettingMenu> value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
