package com.vellator.dfe.models.eula;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

/**
 * The EULA (key "eula"). Fields beyond these are not known; unknown keys are ignored.
 */
public class DFEEulaModel extends RealmObject implements DFEBaseDataModel {

    @PrimaryKey
    private String uid;
    private String template_fields;
    private String custom_fields;

    public DFEEulaModel() {
        this.uid = "";
        this.template_fields = "";
        this.custom_fields = "";
    }

    /**
     * No nested part of the EULA is held as text, so only the null check applies.
     *
     * @return the same object, changed in place, or null when it is null or empty
     */
    public static JSONObject stringifyEulaMixField(JSONObject jsonObject) {
        if (DFEUtilities.isNullJSON(jsonObject)) {
            return null;
        }
        return jsonObject;
    }

    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFEEulaModel init() {
        DFEEulaModel template = new DFEEulaModel();
        return template;
    }
}
