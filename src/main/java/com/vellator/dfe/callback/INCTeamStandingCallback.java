package com.vellator.dfe.callback;

import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the standings grouped by division and by conference: the group names and, at the same index, the teams
 * of each group.
 */
public abstract class INCTeamStandingCallback {

    public abstract void onComplete(List<String> divisionHeaders, ArrayList<List<DFETeamStandingModel>> divisionLists,
                                    List<String> conferenceHeaders, ArrayList<List<DFETeamStandingModel>> conferenceLists);
}
