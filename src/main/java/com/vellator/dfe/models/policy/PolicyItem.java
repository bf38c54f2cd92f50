package com.vellator.dfe.models.policy;

import io.realm.RealmObject;

/**
 * One item of a policy. Its fields are not known; unknown keys are ignored.
 */
public class PolicyItem extends RealmObject {


    public PolicyItem() {
    }
}
