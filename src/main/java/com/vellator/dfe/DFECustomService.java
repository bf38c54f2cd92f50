package com.vellator.dfe;

import com.vellator.dfe.networkservice.DFEHttp;
import com.vellator.dfe.networkservice.RequestMethod;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends the app's own HTTP requests (custom services): {@code request(helper).execute()}. The parameters go into the
 * query string (after the URL's own, if it has some), the JSON body with PUT and POST. The callback runs on the main
 * thread: with the status and body for a 2xx answer, else with the status, a null body and an exception whose message
 * is the answer's body (the custom services' error JSON), or status 0 when no answer came.
 */
public class DFECustomService {

    public Request request(DFENetworkHelper helper) {
        return new Request(helper);
    }

    public static class Request {

        private final DFENetworkHelper helper;

        Request(DFENetworkHelper helper) {
            this.helper = helper;
        }

        public void execute() {
            DFEHttp.inBackground(() -> {
                int status = 0;
                String body = null;
                Exception error = null;
                try {
                    String payload = helper.requestJSON == null || helper.requestMethod == RequestMethod.GET
                            ? null : helper.requestJSON.toString();
                    DFEHttp.Reply reply = DFEHttp.send(helper.requestMethod.name(), urlWithParams(), helper.headers, payload);
                    status = reply.status;
                    if (reply.isSuccess()) {
                        body = reply.body;
                    } else {
                        error = new IOException(reply.body);
                    }
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
                if (helper.onCompleteCallback != null) {
                    int code = status;
                    String response = body;
                    Exception exception = error;
                    DFEHttp.onMainThread(() -> helper.onCompleteCallback.onComplete(code, response, exception));
                }
            });
        }

        private String urlWithParams() throws UnsupportedEncodingException {
            StringBuilder url = new StringBuilder(String.valueOf(helper.url));
            char separator = url.indexOf("?") < 0 ? '?' : '&';
            for (Map.Entry<String, Object> param : helper.params.entrySet()) {
                url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                separator = '&';
            }
            return url.toString();
        }
    }
}
