/*
 * Callback interface that receives a single players database model, with no error argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.database.dbmodels.PlayersDBModel;

public interface IPlayerCallback {
    void onComplete(PlayersDBModel player);
}
