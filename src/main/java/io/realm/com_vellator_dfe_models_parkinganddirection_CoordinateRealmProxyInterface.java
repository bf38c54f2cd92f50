/*
 * Float latitude and longitude accessor pairs that the Coordinate proxy implements and casts to.
 */
package io.realm;

public interface com_vellator_dfe_models_parkinganddirection_CoordinateRealmProxyInterface {
    float realmGet$latitude();

    float realmGet$longitude();

    void realmSet$latitude(float f);

    void realmSet$longitude(float f);
}
