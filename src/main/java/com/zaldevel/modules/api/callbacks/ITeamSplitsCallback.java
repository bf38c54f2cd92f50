/*
 * Callback whose onComplete receives a list of TeamSplitModel objects.
 */
package com.zaldevel.modules.api.callbacks;

import com.zaldevel.modules.api.wrappermodels.TeamSplitModel;

import java.util.List;

public abstract class ITeamSplitsCallback {
    public abstract void onComplete(List<TeamSplitModel> splits);
}
