/*
 * Holds a Realm-persisted set of publish and subscribe key strings, two general and two labelled
 * waittime, alongside a primaryKey string. Access is only through plain getters and setters that
 * store and return values unchanged.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;

public class Pubnub extends RealmObject {

    private String subscribe_key;
    private String publish_key;
    private String waittime_publish_key;
    private String waittime_subscribe_key;
    private String primaryKey;

    /**
     * Only primaryKey gets an empty-string default here. The four key fields stay null until their
     * setters run, so callers reading them first get null.
     */
    public Pubnub()
    {
        this.primaryKey="";
    }

    public String getSubscribe_key() {
        return subscribe_key;
    }

    public void setSubscribe_key(String subscribe_key) {
        this.subscribe_key = subscribe_key;
    }

    public String getPublish_key() {
        return publish_key;
    }

    public void setPublish_key(String publish_key) {
        this.publish_key = publish_key;
    }

    public String getWaittime_publish_key() {
        return waittime_publish_key;
    }

    public void setWaittime_publish_key(String waittime_publish_key) {
        this.waittime_publish_key = waittime_publish_key;
    }

    public String getWaittime_subscribe_key() {
        return waittime_subscribe_key;
    }

    public void setWaittime_subscribe_key(String waittime_subscribe_key) {
        this.waittime_subscribe_key = waittime_subscribe_key;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
