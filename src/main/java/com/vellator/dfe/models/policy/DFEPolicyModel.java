/*
 * Stores a policy as a Realm record keyed by uid, with text fields and a RealmList of PolicyItem
 * entries. queryAll serializes a default template whose list holds one empty item and passes the
 * JSON to DFEUtilities.jsonToGraphql. setInnerModelPrimaryKey does nothing here because PolicyItem
 * declares no key.
 */
package com.vellator.dfe.models.policy;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_policy_DFEPolicyModelRealmProxyInterface;

public class DFEPolicyModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_policy_DFEPolicyModelRealmProxyInterface {

    private String version;
    @PrimaryKey
    private String uid;
    private String title;
    private String media;
    /**
     * A freshly built model starts with a new empty list rather than null.
     */
    private RealmList<PolicyItem> items;
    private String template_fields;
    private String custom_fields;

    public DFEPolicyModel() {
        this.version = "";
        this.uid = "";
        this.title = "";
        this.media = "";
        this.items = new RealmList<>();
        this.template_fields = "";
        this.custom_fields = "";
    }

    /**
     * Left empty: PolicyItem has no primary key to fill, so nothing is copied from uid.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    /**
     * PolicyItem declares no fields, so the single item added here serializes as {}.
     */
    private DFEPolicyModel init() {
        DFEPolicyModel template = new DFEPolicyModel();
        template.items.add(new PolicyItem());
        return template;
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
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public String realmGet$media() {
        return media;
    }

    @Override
    public void realmSet$media(String value) {
        this.media = value;
    }

    /**
     * Returns the list itself rather than a copy, so adding to it changes this model.
     */
    @Override
    public RealmList<PolicyItem> realmGet$items() {
        return items;
    }

    @Override
    public void realmSet$items(RealmList<PolicyItem> value) {
        this.items = value;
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
}
