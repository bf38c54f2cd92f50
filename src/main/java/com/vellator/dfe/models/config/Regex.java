/*
 * Realm-stored named pattern that keeps one string for each platform, one for iOS and one for
 * Android, plus a key string.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;

public class Regex extends RealmObject {
    private String ios;
    private String android;
    private String name;

    private String primaryKey;

    /**
     * Realm requires a no-argument constructor; every field starts as an empty string rather than
     * null.
     */
    public Regex(){
        ios = "";
        android = "";
        name = "";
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
