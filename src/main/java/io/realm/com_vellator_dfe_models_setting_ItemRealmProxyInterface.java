package io.realm;

/**
 * Declares the accessor pairs for Item: seven String properties and an int position; Item objects
 * are reached through SettingMenu's items list.
 */
public interface com_vellator_dfe_models_setting_ItemRealmProxyInterface {
    public String realmGet$item_type();
    public void realmSet$item_type(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$link_url();
    public void realmSet$link_url(String value);
    /**
     * position is a primitive int, so unlike the Strings here it cannot be null, and a missing
     * position has to be stored as some int value.
     */
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$display();
    public void realmSet$display(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
