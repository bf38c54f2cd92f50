/*
 * Builds the content stack client from a ConfigModel and builds DFE network helpers that carry
 * common parameters. The Stack is static, so all instances share one stack, and only the first
 * successful initContentStack creates it. getStack and getContentStackQuery go through
 * getContentStack. When no stack exists yet, getContentStack asks the ApiManager for the config
 * and initializes the stack from its callback.
 */
package com.zaldevel.modules.api.backend;

import android.content.Context;
import android.text.TextUtils;

import com.bratevan.sdk.Config;
import com.bratevan.sdk.Contentstack;
import com.bratevan.sdk.Query;
import com.bratevan.sdk.Stack;
import com.zaldevel.Constant;
import com.zaldevel.modules.api.ApiConstant;
import com.zaldevel.modules.api.modelinterfaces.IConfigCallback;
import com.zaldevel.modules.api.wrappermodels.ConfigModel;
import com.zaldevel.modules.manager.ModuleManager;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.DFENetworkHelper;
import com.vellator.dfe.modules.policy.ErrorModel;
import com.vellator.dfe.networkservice.OnCompleteCallback;
import com.vellator.dfe.networkservice.RequestMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InitBackend implements IBackendInterface {
    /**
     * Null until initContentStack succeeds; once it is set, later models are ignored.
     */
    private static Stack stack;
    public Context context = null;

    public InitBackend(Context context) {
        this.context = context;
    }

    public void initContentStack(ConfigModel model) {
        try {
            // A null model or an existing stack leaves everything unchanged.
            if (stack == null && model != null) {
                // A non-empty cdn_url overrides the SDK host, trimmed of surrounding spaces;
                // otherwise the SDK's default host is used.
                if (model.cdn_url != null && !model.cdn_url.isEmpty()) {
                    Config config = new Config();
                    config.setHost(model.cdn_url.trim());
                    stack = Contentstack.stack(context.getApplicationContext(),
                            model.cms_app_key,
                            model.cms_access_token,
                            model.cms_environment, config);

                } else {
                    stack = Contentstack.stack(context.getApplicationContext(),
                            model.cms_app_key,
                            model.cms_access_token,
                            model.cms_environment);
                }
            }
        } catch (Exception e) {
            // On failure the stack stays null, so the next getContentStack tries again through the
            // config.
            e.printStackTrace();
        }
    }

    public Stack getStack() {
        return getContentStack();
    }

    public Query getContentStackQuery(String contentType) {
        // Throws NullPointerException when getContentStack still returns null.
        return getContentStack().contentType(contentType).query();
    }

    public DFENetworkHelper getNetworkHelper(boolean addDeviceId, RequestMethod method, String url, HashMap<String, Object> params, JSONObject requestJSON, OnCompleteCallback onCompleteCallback) {
        DFENetworkHelper.Builder builder = new DFENetworkHelper.Builder();

        // These defaults go in first, before the device id and the caller's params.
        builder.addParam("device", "android");
        builder.addParam("version", ApiConstant.VERSION);

        if (addDeviceId) {
            builder.addParam("dev_id", AppUtils.getAndroidId(context));
        }

        if (method != null) {
            builder.setRequestMethod(method);
        }

        if (!TextUtils.isEmpty(url)) {
            // The url is a path appended to Constant.FORTRESS_HOST, so "/x" becomes FORTRESS_HOST
            // + "/x"; a null or empty url leaves the builder's url unset.
            builder.setUrl(Constant.FORTRESS_HOST + url);
        }

        if (requestJSON != null) {
            builder.setRequestJSON(requestJSON);
        }

        builder.addHeaders("Content-Type", "application/json; charset=utf-8")
                .setOnCompleteCallback((statusCode, response, networkError) -> {
                    if (networkError != null) {
                        networkError.printStackTrace();
                    }
                    // The caller's callback must be non-null; it gets every result, failures
                    // included.
                    onCompleteCallback.onComplete(statusCode, response, networkError);
                });

        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // Entries with a null or empty key, or with a null value, are skipped.
                if (!TextUtils.isEmpty(key) && value != null)
                    builder.addParam(key, value);
            }
        }

        return builder.build();
    }

    private Stack getContentStack() {
        if (stack == null) {
            // If getConfig calls back before it returns, the stack is set now; otherwise this call
            // returns null and a later call gets the stack.
            ModuleManager.getInstance(context).getApiManager().getConfig(new IConfigCallback() {
                @Override
                public void onComplete(ConfigModel dbModel, ErrorModel error) {
                    initContentStack(dbModel);
                }
            });
        }
        return stack;
    }
}
