/*
 * Declares string get/set pairs for a Realm-persisted CMS connection setting, holding a primary
 * key, a mapper, a URL, an environment name and several token and key fields. Every value is a
 * String, so any getter may return null.
 */
package io.realm;

public interface com_vellator_dfe_models_config_CMSRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$mapper();
    public void realmSet$mapper(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$environment();
    public void realmSet$environment(String value);
    public String realmGet$authorization();
    public void realmSet$authorization(String value);
    public String realmGet$access_token();
    public void realmSet$access_token(String value);
    public String realmGet$delivery_token();
    public void realmSet$delivery_token(String value);
    public String realmGet$app_key();
    public void realmSet$app_key(String value);
}
