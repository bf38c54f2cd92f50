/*
 * Callback interface for team standings with two methods: one receives a single list, and the
 * other receives results split into east and west.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.vellator.dfe.models.teamstanding.DFETeamStandingModel;

import java.util.ArrayList;
import java.util.List;

public interface ITeamStandingCallback {
    void onData(List<DFETeamStandingModel> eastTeamStandingList);
    /**
     * Each side pairs a header list with an ArrayList of standings lists.
     */
    void onComplete(List<String> eastHeaders, ArrayList<List<DFETeamStandingModel>> dfeTeamStandingEast, List<String> westHeaders, ArrayList<List<DFETeamStandingModel>> dfeTeamStandingWest);
}
