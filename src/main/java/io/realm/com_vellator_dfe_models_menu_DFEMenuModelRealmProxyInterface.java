/*
 * Declares Realm accessor pairs for the menu model. It has String fields uid, version,
 * template_fields and custom_fields, and menus, a to-many RealmList of Menu objects. version is
 * stored as a String, so ordering versions requires parsing rather than a numeric compare.
 */
package io.realm;

import com.vellator.dfe.models.menu.Menu;

public interface com_vellator_dfe_models_menu_DFEMenuModelRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    /**
     * menus is the only link field. The setter takes a whole RealmList rather than single Menu
     * items.
     */
    public RealmList<Menu> realmGet$menus();
    public void realmSet$menus(RealmList<Menu> value);
}
