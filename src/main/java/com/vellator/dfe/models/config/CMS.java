/*
 * Holds a set of string settings as a Realm object keyed by primaryKey.
 * DFEConfigModel.getContentstackConfig fills one by Gson deserialization of a nested JSON object,
 * and setInnerModelPrimaryKey later copies the parent's uid into primaryKey.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CMS extends RealmObject {

    @PrimaryKey
    private String primaryKey;

    /**
     * Gson matches JSON keys to these exact field names, so a key must read app_key or
     * delivery_token; mapper is a String, which is why the caller turns an object-valued mapper
     * into its JSON text before deserializing.
     */
    private String mapper,app_key,authorization,environment,url,access_token,delivery_token;

    /**
     * Every field, the key included, starts null, so a key absent from the JSON leaves null rather
     * than an empty string.
     */
    public CMS() {
        super();
        // Set defaults
        setPrimaryKey(null);
        setMapper(null);
        setApp_key(null);
        setAuthorization(null);
        setEnvironment(null);
        setUrl(null);
        setAccess_token(null);
        setDelivery_token(null);
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getMapper() {
        return mapper;
    }

    public void setMapper(String mapper) {
        this.mapper = mapper;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getDelivery_token() {
        return delivery_token;
    }

    public void setDelivery_token(String delivery_token) {
        this.delivery_token = delivery_token;
    }
}
