/*
 * Declares the Realm accessors for a policy record: Strings for version, uid, title and media, two
 * text fields, and a RealmList of PolicyItem entries.
 */
package io.realm;

import com.vellator.dfe.models.policy.PolicyItem;

public interface com_vellator_dfe_models_policy_DFEPolicyModelRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$media();
    public void realmSet$media(String value);
    /**
     * items can hold zero or more PolicyItem entries; on a managed object, the list may only be
     * replaced or changed inside a write transaction.
     */
    public RealmList<PolicyItem> realmGet$items();
    public void realmSet$items(RealmList<PolicyItem> value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
