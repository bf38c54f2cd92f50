/*
 * Holds the backend access objects and forwards each IBackendInterface call to an InitBackend.
 * initialize(Context) builds that InitBackend and an InitDFEP, which sets up the DFE networking
 * library, so it must run before the other methods; perform and destroy do nothing.
 */
package com.zaldevel.modules.api.backend;

import android.content.Context;

import com.bratevan.sdk.Query;
import com.bratevan.sdk.Stack;
import com.zaldevel.modules.api.IApiInterface;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.Implementor;
import com.vellator.dfe.DFENetworkHelper;
import com.vellator.dfe.networkservice.OnCompleteCallback;
import com.vellator.dfe.networkservice.RequestMethod;

import java.util.HashMap;

import org.json.JSONObject;

public class BackendManager implements Implementor,IBackendInterface {

    IBackendInterface builtBackendInstance;
    InitDFEP initDFEP;
    IApiInterface apiInterface;

    public BackendManager(IApiInterface apiInterface) {
        this.apiInterface = apiInterface;
    }

    @Override
    public void perform() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void initialize(Context context) {
        // Each call replaces the instance, but the Stack lives in a static field of InitBackend,
        // so a stack built earlier is kept.
        builtBackendInstance = new InitBackend(context);
        initDFEP = new InitDFEP(context);
    }

    /**
     * Initialize content stack object
     */
    @Override
    public void initContentStack(ConfigModel model) {
        // Before initialize, the request is dropped without effect.
        if (builtBackendInstance != null) {
            builtBackendInstance.initContentStack(model);
        }
    }

    /**
     * get stack object
     */
    @Override
    public Stack getStack() {
        // Unlike initContentStack, there is no null guard here, so calling this before initialize
        // throws NullPointerException.
        return builtBackendInstance.getStack();
    }

    @Override
    public Query getContentStackQuery(String contentType) {
        return builtBackendInstance.getContentStackQuery(contentType);
    }

    @Override
    public DFENetworkHelper getNetworkHelper(final boolean addDeviceId, RequestMethod method, String url, HashMap<String, Object> params, JSONObject requestJSON, OnCompleteCallback onCompleteCallback) {
        return builtBackendInstance.getNetworkHelper(addDeviceId, method, url, params, requestJSON, onCompleteCallback);
    }
}
