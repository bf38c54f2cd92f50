/*
 * Abstract callback whose subclasses receive a list of coach database models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.database.dbmodels.CoachDBModel;

import java.util.List;

public abstract class ICoachesCallback {
    public abstract void onComplete(List<CoachDBModel> team);
}
