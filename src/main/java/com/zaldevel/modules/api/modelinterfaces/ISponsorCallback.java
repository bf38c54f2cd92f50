/*
 * Callback interface that receives a sponsor database model and an untyped Object error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.database.dbmodels.SponsorDBModel;

public interface ISponsorCallback {
    void onComplete(SponsorDBModel sponsorDBModel, Object error);
}
