/*
 * Callback whose onComplete receives a list of TeamLeaderModel objects.
 */
package com.zaldevel.modules.api.callbacks;

import com.zaldevel.modules.api.wrappermodels.TeamLeaderModel;

import java.util.List;

public abstract class ITeamLeadersCallback {
    public abstract void onComplete(List<TeamLeaderModel> leaders);
}
