/*
 * Stores the parking and direction content as a Realm object keyed by uid: scalar text, a
 * RealmList of media strings and a RealmList of PackingLots. stringifyMixField adjusts incoming
 * JSON by turning each lot's nested custom_fields and media into text, which the String fields of
 * PackingLots can hold. queryAll builds its query string from a template made by init, and the
 * realmGet$/realmSet$ pairs serve the Realm proxy interface.
 */
package com.vellator.dfe.models.parkinganddirection;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxyInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DFEParkingAndDirectionModel extends RealmObject
        implements DFEBaseDataModel, com_vellator_dfe_models_parkinganddirection_DFEParkingAndDirectionModelRealmProxyInterface {

    private String buy_parking;
    private String custom_fields;
    /**
     * Top-level media stays a list of strings; only the media inside each lot is turned into text.
     */
    private RealmList<String> media;
    private RealmList<PackingLots> parking_lots;
    private String short_info;
    private String template_fields;
    @PrimaryKey
    private String uid;
    private String version;

    /**
     * Non-null defaults matter because Gson skips null fields by default, and queryAll needs every
     * field name written.
     */
    public DFEParkingAndDirectionModel() {
        this.buy_parking = "";
        this.custom_fields = "";
        this.media = new RealmList<>();
        this.parking_lots = new RealmList<>();
        this.short_info = "";
        this.template_fields = "";
        this.uid = "";
        this.version = "";
    }

    /**
     * Turns the custom_fields and media of each parking lot into text.
     *
     * @return the same object, changed in place, or null when it is null or empty
     */
    public static JSONObject stringifyMixField(JSONObject jsonObject) {
        if (DFEUtilities.isNullJSON(jsonObject)) {
            return null;
        }
        JSONArray parking_lots = jsonObject.optJSONArray("parking_lots");
        if (DFEUtilities.isListNotNull(parking_lots)) {
            for (int i = 0; i < parking_lots.length(); i++) {
                // optJSONObject returns null for entries that are not objects, and the check below
                // skips them.
                JSONObject element = parking_lots.optJSONObject(i);
                if (DFEUtilities.isNullJSON(element)) {
                    continue;
                }
                // For example a lot with "media": ["a.jpg", "b.jpg"] ends up with "media":
                // "[\"a.jpg\",\"b.jpg\"]", while a value that is already a string is left as it
                // is.
                stringify(element, "custom_fields");
                stringify(element, "media");
            }
        }
        return jsonObject;
    }

    /** Replaces an object or array value under key with its JSON text. */
    private static void stringify(JSONObject jsonObject, String key) {
        // opt gives null for a missing key, which fails both instanceof tests, so missing keys,
        // strings, numbers and booleans are left untouched.
        Object value = jsonObject.opt(key);
        if (value instanceof JSONObject || value instanceof JSONArray) {
            try {
                // If put fails, the object or array stays in place and only a stack trace is
                // printed.
                jsonObject.put(key, value.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Left empty because PackingLots and Coordinate declare no primary key.
     */
    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFEParkingAndDirectionModel init() {
        DFEParkingAndDirectionModel template = new DFEParkingAndDirectionModel();
        // The PackingLots constructor also creates a Coordinate, so the template reaches down to
        // latitude and longitude.
        template.media.add("");
        template.parking_lots.add(new PackingLots());
        return template;
    }

    @Override
    public String realmGet$buy_parking() {
        return buy_parking;
    }

    @Override
    public void realmSet$buy_parking(String value) {
        this.buy_parking = value;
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
    public RealmList<String> realmGet$media() {
        return media;
    }

    @Override
    public void realmSet$media(RealmList<String> value) {
        this.media = value;
    }

    @Override
    public RealmList<PackingLots> realmGet$parking_lots() {
        return parking_lots;
    }

    /**
     * Replaces the whole list; on an unmanaged object the caller's list itself is kept, not a
     * copy.
     */
    @Override
    public void realmSet$parking_lots(RealmList<PackingLots> value) {
        this.parking_lots = value;
    }

    @Override
    public String realmGet$short_info() {
        return short_info;
    }

    @Override
    public void realmSet$short_info(String value) {
        this.short_info = value;
    }

    @Override
    public String realmGet$template_fields() {
        return template_fields;
    }

    @Override
    public void realmSet$template_fields(String value) {
        this.template_fields = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String value) {
        this.version = value;
    }
}
