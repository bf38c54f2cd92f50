package com.vellator.dfe.models.customservice;

import io.realm.RealmObject;

import org.json.JSONObject;

/**
 * The custom-service settings of the app. JsonParser builds it from the whole reply (no Gson step); getConfig() gives
 * that reply as JSON text, e.g. {"customserv":{"url":"..."}}.
 */
public class DFEServiceModel extends RealmObject {

    private String config;

    public DFEServiceModel() {
        this.config = "";
    }

    public DFEServiceModel(JSONObject wholeResponse) {
        this.config = wholeResponse == null ? "" : wholeResponse.toString();
    }

    public String getConfig() {
        return config;
    }
}
