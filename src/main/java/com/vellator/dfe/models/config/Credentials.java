/*
 * Holds one string key/value pair as a Realm object with no primary key; both parts start as empty
 * strings.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmObject;

public class Credentials extends RealmObject {

    private String key;
    private String value;

    public Credentials() {
        super();
        setKey("");
        setValue("");
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
