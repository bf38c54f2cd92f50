/*
 * Parses a members offer widget from JSON: its titles, its call-to-action button and a list of
 * offers, each built by the inner Offer class. UserType maps display labels to constants and falls
 * back to STM_USERS for any label it does not know.
 */
package com.zaldevel.frontend.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Offered Model
 */

public class OfferModel implements Serializable {

    /**
     * Each constant carries its display label, so "Non-STM" and "All-Star" can differ from the
     * Java names.
     */
    public enum UserType {
        Non_STM("Non-STM"),
        Legend("Legend"),
        Premium("Premium"),
        Rookie("Rookie"),
        Veteran("Veteran"),
        All_Star("All-Star"),
        STM_USERS("STM"),
        ELITE("Elite");
        private String name = "";


        private UserType(String name) {
            this.name = name;
        }

        public String getValue() {
            return this.name;
        }

        @Override
        public String toString() {
            return getValue();
        }


        /**
         * The match ignores case, so "all-star" gives All_Star. An unknown label or null, for
         * which equalsIgnoreCase returns false, gives STM_USERS.
         */
        public static UserType getUserTypeFromValue(String value) {
            for (UserType userTypeObj : UserType.values()) {
                if (userTypeObj.getValue().equalsIgnoreCase(value)) {
                    return userTypeObj;
                }
            }
            return UserType.STM_USERS;
        }
    }

    /**
     * Offer is a non-static inner class, so each instance holds a reference to its OfferModel, and
     * serializing an Offer also writes the outer model.
     */
    public class Offer implements Serializable {


        public String title;
        public String uid;
        public String shortDescription;
        public String sponsoredBy;
        public String cta_button_title;
        public String cta_button_href;
        public String thumbnail;

        /**
         * A null object leaves every field null; missing keys read through optString become "".
         */
        public Offer(JSONObject jsonObject) {
            if (jsonObject != null) {
                title = jsonObject.optString("title");
                uid = jsonObject.optString("uid");
                shortDescription = jsonObject.optString("short_description");
                sponsoredBy = jsonObject.optString("sponsored_by");

                JSONObject cta_button = jsonObject.optJSONObject("cta_button");
                if (cta_button != null) {
                    cta_button_title = cta_button.optString("title");
                    cta_button_href = cta_button.optString("href");
                }

                JSONObject onbjthumbnailobj = jsonObject.optJSONObject("thumbnail");
                if (onbjthumbnailobj != null) {
                    thumbnail = onbjthumbnailobj.optString("url");
                }

            }

        }

    }


    public String title;
    public String widget_title;
    public String uid;
    public String members;
    public String cta_button_title;
    public String cta_button_href;
    /**
     * Starts empty, so it is never null even when the JSON has no offers.
     */
    public List<Offer> offers = new ArrayList<>();


    /**
     * A null object leaves the scalar fields null and the offers list empty.
     */
    public OfferModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            title = jsonObject.optString("title");
            widget_title = jsonObject.optString("widget_title");
            uid = jsonObject.optString("uid");
            members = jsonObject.optString("members");

            JSONObject cta_button = jsonObject.optJSONObject("cta_button");
            if (cta_button != null) {
                cta_button_title = cta_button.optString("title");
                cta_button_href = cta_button.optString("href");
            }

            JSONArray offerArray = jsonObject.optJSONArray("offers");
            if (offerArray != null && offerArray.length() > 0) {
                for (int i = 0; i < offerArray.length(); i++) {
                    JSONObject offerObj = offerArray.optJSONObject(i);
                    // Elements that are not JSON objects still add an Offer, built from null with
                    // all fields null, so indexes match the source array.
                    offers.add(new Offer(offerObj));

                }


            }


        }

    }

}
