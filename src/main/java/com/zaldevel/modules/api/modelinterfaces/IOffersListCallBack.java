/*
 * Abstract callback that receives a list of offer models together with an SDK error value.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.bratevan.sdk.Error;
import com.zaldevel.frontend.models.OfferModel;

import java.util.List;

public abstract class IOffersListCallBack {
    public abstract void onComplete(List<OfferModel> offersModel, Error error);
}
