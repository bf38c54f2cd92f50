/*
 * Holds one custom-service request as the Builder collected it. The Builder gathers the method,
 * URL, query parameters, headers, JSON body and callback, and build() copies them into the
 * package-private fields that DFECustomService.Request reads on a background thread.
 */
package com.vellator.dfe;

import com.vellator.dfe.networkservice.OnCompleteCallback;
import com.vellator.dfe.networkservice.RequestMethod;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One custom-service request as the Builder was given it: method (GET unless set), URL, query parameters, headers,
 * JSON body and the callback. {@link DFECustomService#request(DFENetworkHelper)} sends it.
 */
public class DFENetworkHelper {

    final RequestMethod requestMethod;
    final String url;
    final Map<String, Object> params;
    final Map<String, String> headers;
    final JSONObject requestJSON;
    final OnCompleteCallback onCompleteCallback;

    private DFENetworkHelper(Builder builder) {
        this.requestMethod = builder.requestMethod;
        this.url = builder.url;
        // These are new maps, so a Builder reused after build() cannot change this request's
        // parameters or headers. LinkedHashMap keeps insertion order, and that is the order the
        // parameters take in the query string.
        this.params = new LinkedHashMap<>(builder.params);
        this.headers = new LinkedHashMap<>(builder.headers);
        // The JSONObject is shared, not copied, and its text is taken only when the background
        // send runs.
        this.requestJSON = builder.requestJSON;
        this.onCompleteCallback = builder.onCompleteCallback;
    }

    public static class Builder {

        /**
         * GET is the default, and DFECustomService sends no body for GET even when setRequestJSON
         * was called.
         */
        private RequestMethod requestMethod = RequestMethod.GET;
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();
        private JSONObject requestJSON;
        private OnCompleteCallback onCompleteCallback;

        /** A query parameter, sent as the text of the value. */
        public Builder addParam(String name, Object value) {
            // Adding a name a second time keeps its first position in the query string but takes
            // the last value.
            params.put(name, value);
            return this;
        }

        public Builder setRequestMethod(RequestMethod requestMethod) {
            this.requestMethod = requestMethod;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** The body, sent with PUT and POST. */
        public Builder setRequestJSON(JSONObject requestJSON) {
            this.requestJSON = requestJSON;
            return this;
        }

        public Builder addHeaders(String name, String value) {
            // A repeated header name replaces the earlier value, so each name is sent once.
            headers.put(name, value);
            return this;
        }

        public Builder setOnCompleteCallback(OnCompleteCallback onCompleteCallback) {
            this.onCompleteCallback = onCompleteCallback;
            return this;
        }

        public DFENetworkHelper build() {
            return new DFENetworkHelper(this);
        }
    }
}
