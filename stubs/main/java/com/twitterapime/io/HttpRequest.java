// Stand-in for Twitter API ME's HTTP layer: talks to the twitter endpoints of the guide app's stand-in server.
package com.twitterapime.io;

import android.util.Base64;

import com.twitterapime.search.LimitExceededException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP contract of the stand-in (base = system property "twitterapime.host", default
 * http://127.0.0.1:8090, followed by /twitter):
 * <pre>
 * GET  /twitter/search?from=NAME&amp;rpp=N&amp;page=P     tweets of user NAME, newest first, page P (from 1)
 *                                                of N tweets
 *      200 [status, ...]
 * POST /twitter/account/verify_credentials       header Authorization: Basic base64(user:password)
 *      200 {"screen_name":..,"name":..,"profile_image_url":..} when the account exists, 401 when not
 * POST /twitter/statuses                         same header; body application/x-www-form-urlencoded
 *                                                status=TEXT; the server stores the tweet
 *      200 status (the stored tweet), 401 for a wrong account
 * GET  /twitter/1/users/show.xml?screen_name=[@]NAME  the user's profile (asked by the guide app itself)
 *      200 &lt;user&gt;&lt;id/&gt;&lt;name/&gt;&lt;screen_name/&gt;&lt;location/&gt;&lt;description/&gt;&lt;url/&gt;&lt;profile_image_url/&gt;&lt;/user&gt;, 404 unknown
 * status = {"id":"123","created_at":SECONDS_SINCE_1970,"text":"..",
 *           "user":{"screen_name":"..","name":"..","profile_image_url":".."}}
 * Any endpoint: 429 = rate limit exceeded (LimitExceededException); other non-2xx = IOException.
 * </pre>
 */
public final class HttpRequest {

    private static final int TIMEOUT_MS = 15000;

    private HttpRequest() {
    }

    public static String baseUrl() {
        String host = System.getProperty("twitterapime.host", "http://127.0.0.1:8090");
        return (host.endsWith("/") ? host.substring(0, host.length() - 1) : host) + "/twitter";
    }

    public static String basicAuthorization(String user, String password) {
        String pair = (user == null ? "" : user) + ":" + (password == null ? "" : password);
        return "Basic " + Base64.encodeToString(pair.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Sends the request and returns the body of a 2xx answer; for other answers throws
     * LimitExceededException (429) or HttpResponseException carrying the code.
     */
    public static String send(String method, String path, String authorization, String formBody)
            throws IOException, LimitExceededException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            if (formBody != null) {
                byte[] body = formBody.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code == 429) {
                throw new LimitExceededException("Rate limit exceeded: " + method + " " + path);
            }
            if (code < 200 || code > 299) {
                throw new HttpResponseException(code, method + " " + path + " answered " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    /** A non-2xx, non-429 answer. */
    public static final class HttpResponseException extends IOException {
        private final int code;

        HttpResponseException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
