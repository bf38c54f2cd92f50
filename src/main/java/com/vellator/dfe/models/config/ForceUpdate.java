/*
 * Holds a Realm-persisted record of per-platform version strings plus the title, message,
 * accept-button text and upgrade links for iOS and Android. Each field is reached only through a
 * plain getter and setter pair, with no validation or conversion, and the primary key identifies
 * the stored row.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ForceUpdate extends RealmObject {

    private String ios;
    private String android;
    /**
     * Realm treats primaryKey as unique across stored ForceUpdate rows, so two objects sharing a
     * key denote the same record.
     */
    @PrimaryKey
    private String primaryKey;
    private String title;
    private String message;
    private String accept_button;
    private String ios_upgrade_link;
    private String android_upgrade_link;

    /**
     * Realm needs a public no-argument constructor. Every field starts as an empty string, so
     * getters return "" rather than null before any setter runs.
     */
    public ForceUpdate()
    {
        this.ios="";
        this.android="";
        this.primaryKey="";
        this.title="";
        this.message="";
        this.accept_button="";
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
