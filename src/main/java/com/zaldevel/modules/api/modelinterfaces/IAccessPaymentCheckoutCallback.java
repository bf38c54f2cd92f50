/*
 * Callback interface that reports its result as an ArrayList of payment checkout models together
 * with an application error model, both in one call.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.frontend.models.AccessPaymentCheckoutModel;
import com.zaldevel.modules.api.wrappermodels.AppErrorModel;

import java.util.ArrayList;

public interface IAccessPaymentCheckoutCallback {
    void onComplete(ArrayList<AccessPaymentCheckoutModel> accessPaymentCheckoutModelList, AppErrorModel error );
}
