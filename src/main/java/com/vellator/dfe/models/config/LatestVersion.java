/*
 * Holds a Realm-persisted record of per-platform version strings with the title, message, accept
 * and decline button texts, and the iOS and Android upgrade links. It carries the same fields as
 * ForceUpdate plus decline_button. Its methods are plain getters and setters, and none checks or
 * transforms its input.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LatestVersion extends RealmObject {

    private static final String TAG = "LatestVersion";
    private String ios;
    private String android;
    /**
     * The key field is unique among stored LatestVersion rows, so two objects with the same key
     * denote one row.
     */
    @PrimaryKey
    private String primaryKey;
    private String title;
    private String message;
    private String accept_button;
    private String decline_button;
    private String ios_upgrade_link;
    private String android_upgrade_link;

    /**
     * Every field, the key included, starts as an empty string, so an object built and stored
     * without calling any setter carries "" in each column rather than null.
     */
    public LatestVersion()
    {
        this.ios="";
        this.android="";
        this.primaryKey="";
        this.title="";
        this.message="";
        this.accept_button="";
        this.decline_button="";
        this.ios_upgrade_link="";
        this.android_upgrade_link="";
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAccept_button() {
        return accept_button;
    }

    public void setAccept_button(String accept_button) {
        this.accept_button = accept_button;
    }

    public String getDecline_button() {
        return decline_button;
    }

    /**
     * A null passed here is stored as is, replacing the empty default set by the constructor.
     */
    public void setDecline_button(String decline_button) {
        this.decline_button = decline_button;
    }

    public String getIos_upgrade_link() {
        return ios_upgrade_link;
    }

    public void setIos_upgrade_link(String ios_upgrade_link) {
        this.ios_upgrade_link = ios_upgrade_link;
    }

    public String getAndroid_upgrade_link() {
        return android_upgrade_link;
    }

    public void setAndroid_upgrade_link(String android_upgrade_link) {
        this.android_upgrade_link = android_upgrade_link;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
