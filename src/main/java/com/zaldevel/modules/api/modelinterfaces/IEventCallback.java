/*
 * Abstract callback that receives a list of event models together with an SDK error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.bratevan.sdk.Error;
import com.zaldevel.modules.api.wrappermodels.EventModel;

import java.util.List;

public abstract class IEventCallback {
    public abstract void onComplete(List<EventModel> eventModel, Error error);
}
