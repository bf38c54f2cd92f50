/*
 * Realm-stored configuration for a third-party app, pairing its app name with the configuration
 * kept as one string, plus a key string.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;

public class ThirdpartyAppConfig extends RealmObject {
    private String app_name;
    private String config;

    private String primaryKey;

    /**
     * Realm requires a no-argument constructor; all three fields start empty rather than null.
     */
    public ThirdpartyAppConfig(){
        app_name = "";
        config = "";
        primaryKey = "";
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
