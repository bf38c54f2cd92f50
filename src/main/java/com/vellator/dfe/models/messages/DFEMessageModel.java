package com.vellator.dfe.models.messages;

import com.google.gson.Gson;
import com.vellator.dfe.modules.api.DFEBaseDataModel;
import com.vellator.dfe.modules.utilities.DFEUtilities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A message (keys "message" / "messages"). Its other fields are not known; unknown keys are ignored.
 */
public class DFEMessageModel extends RealmObject implements DFEBaseDataModel {

    @PrimaryKey
    private String uid;

    public DFEMessageModel() {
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

    private DFEMessageModel init() {
        DFEMessageModel template = new DFEMessageModel();
        return template;
    }
}
