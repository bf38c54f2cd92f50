/*
 * Realm-stored deep link for a third-party app, holding one link string for iOS and one for
 * Android along with the app name and a key string.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;

public class ThirdPartyAppDeepLink extends RealmObject {
    private String ios;
    private String android;
    private String app_name;

    private String primaryKey;

    public ThirdPartyAppDeepLink(){
        ios = "";
        android = "";
        app_name = "";
        primaryKey = "";
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    /**
     * The accessor is named getAppName, while Realm stores the field under the name app_name.
     */
    public String getAppName() {
        return app_name;
    }

    public void setAppName(String app_name) {
        this.app_name = app_name;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
