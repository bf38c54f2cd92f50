/*
 * Declares Realm accessor pairs for an inbox entry. It has four String fields (uid, status, title,
 * body), all nullable, with no links or numeric fields.
 */
package io.realm;

public interface com_vellator_dfe_models_inbox_DFEInboxRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
}
