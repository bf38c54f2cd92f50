package com.vellator.dfe.models.delta;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A change record of the server (key "deltas"). Its other fields are not known; unknown keys are ignored.
 */
public class DFEDeltas extends RealmObject implements DFEBaseDataModel {

    @PrimaryKey
    private String uid;

    public DFEDeltas() {
        this.uid = "";
    }

    @Override
    public void setInnerModelPrimaryKey() {
    }

    @Override
    public String queryAll() {
        // Gson writes the template's field names; lists hold one element so their fields appear.
        return DFEUtilities.jsonToGraphql(new Gson().toJson(init()));
    }

    private DFEDeltas init() {
        DFEDeltas template = new DFEDeltas();
        return template;
    }
}
