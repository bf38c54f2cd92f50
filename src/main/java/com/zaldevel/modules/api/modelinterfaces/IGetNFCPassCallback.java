/*
 * Callback interface that receives an NFC pass string and an application error model.
 */
package com.zaldevel.modules.api.modelinterfaces;

import com.zaldevel.modules.api.wrappermodels.AppErrorModel;

public interface IGetNFCPassCallback {
    void onComplete(String nfcPass, AppErrorModel error);
}
