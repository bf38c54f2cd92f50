/*
 * Callback that receives two lists of advance team stats in one call, the first named home and the
 * second away.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.vellator.dfe.models.advanceteamstats.DFEAdvanceTeamStats;

import java.util.List;

public interface IAdvTeamStatsCallback {
    void onComplete(List<DFEAdvanceTeamStats> dfeAdvanceTeamHome, List<DFEAdvanceTeamStats> dfeAdvanceTeamAway);
}
