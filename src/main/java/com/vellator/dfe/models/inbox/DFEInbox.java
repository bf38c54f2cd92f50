/*
 * Keeps one inbox message as a Realm object under the DFEBaseDataModel contract, keyed by uid,
 * with status, title and body as text. queryAll serializes a default instance with Gson and passes
 * it to DFEUtilities.jsonToGraphql to get the field list.
 */
package com.vellator.dfe.models.inbox;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_inbox_DFEInboxRealmProxyInterface;

public class DFEInbox extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_inbox_DFEInboxRealmProxyInterface {

    /**
     * uid itself is the primary key, used as given. Its empty-string default means unsaved
     * messages share the key "" until uid is set.
     */
    @PrimaryKey
    private String uid;
    private String status;
    private String title;
    private String body;

    public DFEInbox() {
        this.uid = "";
        this.status = "";
        this.title = "";
        this.body = "";
    }

    /**
     * Left empty because nothing is derived: the key is uid as supplied.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFEInbox init() {
        DFEInbox template = new DFEInbox();
        return template;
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
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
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
    public String realmGet$body() {
        return body;
    }

    @Override
    public void realmSet$body(String value) {
        this.body = value;
    }
}
