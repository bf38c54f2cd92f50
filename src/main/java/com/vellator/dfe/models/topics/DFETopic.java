/*
 * Holds a topic record in Realm under uid, with only strings and booleans as fields. No field is
 * another RealmObject, so setInnerModelPrimaryKey has nothing to key and does nothing. queryAll
 * serializes a fresh default topic with Gson and converts that JSON into a GraphQL selection, so
 * the result is the same for every instance. Only key and name have plain getters; all other
 * fields are read through realmGet$.
 */
package com.vellator.dfe.models.topics;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_topics_DFETopicRealmProxyInterface;

public class DFETopic extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_topics_DFETopicRealmProxyInterface {

    private boolean isLocEnabled;
    /**
     * Starts as "", so topics whose uid is never set all carry the same key value.
     */
    @PrimaryKey
    private String uid;
    private String key;
    private String name;
    private boolean inbuilt;
    private String description;
    private String location;
    private String service;
    private String custom_fields;

    /**
     * Strings start as "" rather than null, which keeps them in the template JSON that Gson writes
     * for queryAll. The two booleans are primitives and are written either way.
     */
    public DFETopic() {
        this.isLocEnabled = false;
        this.uid = "";
        this.key = "";
        this.name = "";
        this.inbuilt = false;
        this.description = "";
        this.location = "";
        this.service = "";
        this.custom_fields = "";
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /**
     * Left empty because all fields are plain values, so there are no child objects needing keys.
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
     * Unlike WSCFeeds, this model has no list that needs a filler element, so the default instance
     * is used as is.
     */
    private DFETopic init() {
        DFETopic template = new DFETopic();
        return template;
    }

    @Override
    public boolean realmGet$isLocEnabled() {
        return isLocEnabled;
    }

    @Override
    public void realmSet$isLocEnabled(boolean value) {
        this.isLocEnabled = value;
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
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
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
    public boolean realmGet$inbuilt() {
        return inbuilt;
    }

    @Override
    public void realmSet$inbuilt(boolean value) {
        this.inbuilt = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String value) {
        this.location = value;
    }

    @Override
    public String realmGet$service() {
        return service;
    }

    @Override
    public void realmSet$service(String value) {
        this.service = value;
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
