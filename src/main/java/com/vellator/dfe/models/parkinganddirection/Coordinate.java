/*
 * Stores one pair of float coordinates as a Realm object, with realmGet$/realmSet$ accessors for
 * its Realm proxy interface.
 */
package com.vellator.dfe.models.parkinganddirection;

import io.realm.RealmObject;
import io.realm.com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface;

public class Coordinate extends RealmObject
        implements com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface {

    private float latitude;
    private float longitude;

    /**
     * Both start at 0f, so a missing coordinate reads as 0, 0 and cannot be told from a real zero.
     */
    public Coordinate() {
        this.latitude = 0f;
        this.longitude = 0f;
    }

    @Override
    public float realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(float value) {
        this.latitude = value;
    }

    @Override
    public float realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(float value) {
        this.longitude = value;
    }
}
