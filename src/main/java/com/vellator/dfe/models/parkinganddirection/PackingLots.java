/*
 * Stores one parking lot as a Realm object with no primary key, held in the parking_lots list of
 * DFEParkingAndDirectionModel and owning one Coordinate.
 */
package com.vellator.dfe.models.parkinganddirection;

import io.realm.RealmObject;
import io.realm.com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxyInterface;

public class PackingLots extends RealmObject
        implements com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxyInterface {

    private Coordinate coordinate;
    /**
     * Holds text, which is why stringifyMixField turns a lot's custom_fields object or array into
     * its JSON string.
     */
    private String custom_fields;
    private String descp;
    private boolean enable_navigation;
    /**
     * Like custom_fields, a String, so an incoming media array must first be turned into JSON
     * text.
     */
    private String media;
    private String title;

    public PackingLots() {
        // A non-null Coordinate lets the Gson-built query template include its fields;
        // enable_navigation starts false.
        this.coordinate = new Coordinate();
        this.custom_fields = "";
        this.descp = "";
        this.enable_navigation = false;
        this.media = "";
        this.title = "";
    }

    @Override
    public Coordinate realmGet$coordinate() {
        return coordinate;
    }

    @Override
    public void realmSet$coordinate(Coordinate value) {
        this.coordinate = value;
    }

    @Override
    public String realmGet$custom_fields() {
        return custom_fields;
    }

    @Override
    public void realmSet$custom_fields(String value) {
        this.custom_fields = value;
    }

    @Override
    public String realmGet$descp() {
        return descp;
    }

    @Override
    public void realmSet$descp(String value) {
        this.descp = value;
    }

    @Override
    public boolean realmGet$enable_navigation() {
        return enable_navigation;
    }

    @Override
    public void realmSet$enable_navigation(boolean value) {
        this.enable_navigation = value;
    }

    @Override
    public String realmGet$media() {
        return media;
    }

    @Override
    public void realmSet$media(String value) {
        this.media = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }
}
