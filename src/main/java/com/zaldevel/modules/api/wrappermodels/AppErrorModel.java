package com.zaldevel.modules.api.wrappermodels;

import com.vellator.dfe.modules.policy.ErrorModel;

/**
 * Error of the app's custom-service calls (parsed by AppUtils.parseDFEPCustomApiError); an
 * ErrorModel, so it goes where the data SDK's callbacks take one.
 */
public class AppErrorModel extends ErrorModel {
}
