package com.vellator.dfe.models.schedule;

import java.util.ArrayList;

/**
 * Receives a team's games around now and the index of the current one among them.
 */
public abstract class DFECurrentTeamScheduleCallback {

    public abstract void onCompletion(ArrayList<DFEScheduleModel> games, int currentIndex, Error error);
}
