/*
 * Realm-stored settings for an extra service: whether it is on, its service name, the credentials
 * used with it and a key string.
 */
package com.vellator.dfe.models.config;

import io.realm.RealmList;
import io.realm.RealmObject;

public class NbaAdditionalConfig extends RealmObject {

    private boolean enabled;
    private String service_name;
    public RealmList<Credentials> credentials;

    private String primaryKey;

    /**
     * Realm needs this no-argument constructor. It starts the service disabled, with empty strings
     * and an empty, unmanaged credentials list, so the getters return non-null values until a
     * setter replaces them.
     */
    public NbaAdditionalConfig(){
        enabled = false;
        service_name = "";
        credentials = new RealmList<>();
        primaryKey = "";
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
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
