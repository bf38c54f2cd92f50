/*
 * Realm-stored upgrade prompt texts: a title, a message, accept and decline button labels and an
 * upgrade link for each platform, keyed by primaryKey.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Settings extends RealmObject {
    private String title;
    private String message;
    private String accept_button;
    private String decline_button;
    private String ios_upgrade_link;
    private String android_upgrade_link;

    /**
     * Realm indexes this field as the object's unique key. copyToRealm rejects a second object
     * with the same value, while copyToRealmOrUpdate overwrites the stored one, so each Settings
     * must get its own key before it is saved.
     */
    @PrimaryKey
    private String primaryKey;


    /**
     * Realm requires a no-argument constructor. All seven fields start as empty strings, so the
     * getters return empty text rather than null until they are set.
     */
    public Settings(){
        title = "";
        message = "";
        accept_button = "";
        decline_button = "";
        ios_upgrade_link = "";
        android_upgrade_link = "";
        primaryKey = "";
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
