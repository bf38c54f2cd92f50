/*
 * Contract for reaching a content stack, either as a Stack or as a query per content type, and for
 * building configured network request helpers; BackendManager and InitBackend implement it.
 */
package com.zaldevel.modules.api.backend;

import com.bratevan.sdk.Query;
import com.bratevan.sdk.Stack;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.vellator.dfe.DFENetworkHelper;
import com.vellator.dfe.networkservice.OnCompleteCallback;
import com.vellator.dfe.networkservice.RequestMethod;

import java.util.HashMap;

import org.json.JSONObject;

public interface IBackendInterface {
    /**
     * Initialize Contentstack
     */
    void initContentStack(ConfigModel model);

    /**
     * get stack object from contentstack
     */
    Stack getStack();

    Query getContentStackQuery(String contentType);

    /**
     * The caller supplies onCompleteCallback, which receives the status code, response and error
     * of the request.
     */
    DFENetworkHelper getNetworkHelper(final boolean addDeviceId, RequestMethod method, String url, HashMap<String, Object> params, JSONObject requestJSON, OnCompleteCallback onCompleteCallback);
}
