/*
 * Abstract callback that receives a single parking direction model, with no error argument.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.ParkingDirectionModel;

public abstract class IParkingDirection {
    public abstract void onComplete(ParkingDirectionModel parkingDirectionsModel);
}
