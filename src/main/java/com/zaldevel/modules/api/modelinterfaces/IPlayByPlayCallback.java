/*
 * Abstract callback whose subclasses receive a list of play-by-play models.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.PlayByPlayModel;

import java.util.List;

public abstract class IPlayByPlayCallback {
    public abstract void onComplete(List<PlayByPlayModel> team);
}
