/*
 * Holds a Realm-persisted named configuration with an attached RealmList of Credentials entries
 * and a primaryKey string, exposed through getters and setters.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Sdk_Config extends RealmObject {

    private String name;
    public RealmList<Credentials> credentials;
    private String primaryKey;

    /**
     * The list starts empty rather than null, so getCredentials can be iterated or appended to
     * right after construction.
     */
    public Sdk_Config()
    {
        this.name="";
        this.credentials=new RealmList<>();
        this.primaryKey="";
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<Credentials> getCredentials() {
        return credentials;
    }

    public void setCredentials(RealmList<Credentials> credentials) {
        this.credentials = credentials;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
