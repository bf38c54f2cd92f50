/*
 * Abstract callback whose subclasses receive a list of coach wrapper models, with no error
 * argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.CoachModel;

import java.util.List;

public abstract class IDFECoachCallback {
    public abstract void onComplete(List<CoachModel> team);
}
