package com.vellator.dfe.models.onboarding;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

/**
 * The onboarding screens (key "onboarding"). Fields beyond these are not known; unknown keys are ignored.
 */
public class DFEOnBoardingModel extends RealmObject implements DFEBaseDataModel {

    @PrimaryKey
    private String uid;
    private String template_fields;
    private String custom_fields;

    public DFEOnBoardingModel() {
        this.uid = "";
        this.template_fields = "";
        this.custom_fields = "";
    }

    /**
     * No nested part of the onboarding is held as text, so only the null check applies.
     *
     * @return the same object, changed in place, or null when it is null or empty
     */
    public static JSONObject stringifyOnBoardingMixField(JSONObject jsonObject) {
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

    private DFEOnBoardingModel init() {
        DFEOnBoardingModel template = new DFEOnBoardingModel();
        return template;
    }
}
