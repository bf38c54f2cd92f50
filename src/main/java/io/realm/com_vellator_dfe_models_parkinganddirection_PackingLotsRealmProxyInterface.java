/*
 * Accessor contract that pairs a realmGet$ with a realmSet$ for each PackingLots field. The fields
 * are a Coordinate link, a boolean enable_navigation flag and four String fields, listed
 * alphabetically with getters first.
 */
package io.realm;

import com.vellator.dfe.models.parkinganddirection.Coordinate;

public interface com_vellator_dfe_models_parkinganddirection_PackingLotsRealmProxyInterface {
    Coordinate realmGet$coordinate();

    String realmGet$custom_fields();

    String realmGet$descp();

    boolean realmGet$enable_navigation();

    String realmGet$media();

    String realmGet$title();

    void realmSet$coordinate(Coordinate coordinate);

    void realmSet$custom_fields(String str);

    void realmSet$descp(String str);

    void realmSet$enable_navigation(boolean z);

    void realmSet$media(String str);

    void realmSet$title(String str);
}
