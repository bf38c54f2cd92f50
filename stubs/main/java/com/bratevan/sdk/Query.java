// Stand-in for the CMS client (com.bratevan.sdk): builds a delivery-API query and runs it over HTTP off the main thread.
package com.bratevan.sdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * GET {host}/v3/content_types/{uid}/entries?environment=..&query={json}&include[]=..&skip=..&limit=..&asc=|desc=..
 * with headers api_key and access_token; the answer is {"entries":[...]}. The query JSON holds
 * where → {"f":v}, containedIn → {"f":{"$in":[..]}}, lessThanOrEqualTo → {"f":{"$lte":v}},
 * exists → {"f":{"$exists":true}}, whereIn → {"f":{"$in_query":{..}}}, or → {"$or":[{..},..]}.
 */
public class Query {

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cms-query");
        t.setDaemon(true);
        return t;
    });
    /** Answers kept for NETWORK_ELSE_CACHE, by request URL. */
    private static final Map<String, JSONArray> CACHE = new HashMap<>();

    private final ContentType contentType;
    private final JSONObject query = new JSONObject();
    private final List<String> includes = new ArrayList<>();
    private CachePolicy cachePolicy = CachePolicy.NETWORK_ONLY;
    private int skip = -1;
    private int limit = -1;
    private String orderKey;
    private boolean ascending;

    Query(ContentType contentType) {
        this.contentType = contentType;
    }

    public Query setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    public Query where(String key, Object value) {
        put(key, value);
        return this;
    }

    public Query containedIn(String key, Object[] values) {
        JSONArray array = new JSONArray();
        for (Object value : values) {
            array.put(value);
        }
        return operator(key, "$in", array);
    }

    public Query lessThanOrEqualTo(String key, Object value) {
        return operator(key, "$lte", value);
    }

    public Query exists(String key) {
        return operator(key, "$exists", true);
    }

    public Query whereIn(String key, Query subQuery) {
        return operator(key, "$in_query", subQuery.query);
    }

    public Query or(ArrayList<Query> queries) {
        JSONArray array = new JSONArray();
        for (Query q : queries) {
            array.put(q.query);
        }
        put("$or", array);
        return this;
    }

    public Query includeReference(String key) {
        includes.add(key);
        return this;
    }

    public Query includeReference(String[] keys) {
        for (String key : keys) {
            includes.add(key);
        }
        return this;
    }

    public Query skip(int number) {
        skip = number;
        return this;
    }

    public Query limit(int number) {
        limit = number;
        return this;
    }

    public Query ascending(String key) {
        orderKey = key;
        ascending = true;
        return this;
    }

    public Query descending(String key) {
        orderKey = key;
        ascending = false;
        return this;
    }

    public void find(QueryResultsCallBack callback) {
        run((type, entries, error) -> callback.onCompletion(type, error == null ? new QueryResult(entries) : null, error));
    }

    /** The first entry the query finds, or null when it finds none. */
    public void findOne(SingleQueryResultCallback callback) {
        limit = 1;
        run((type, entries, error) -> callback.onCompletion(type, entries == null || entries.isEmpty() ? null : entries.get(0), error));
    }

    private interface Answer {
        void deliver(ResponseType type, List<Entry> entries, Error error);
    }

    private void run(Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        String url = url();
        NETWORK.execute(() -> {
            ResponseType type = ResponseType.NETWORK;
            JSONArray array = null;
            Error error = null;
            try {
                array = request(url);
                synchronized (CACHE) {
                    CACHE.put(url, array);
                }
            } catch (Exception e) {
                error = new Error(String.valueOf(e.getMessage()));
                if (cachePolicy == CachePolicy.NETWORK_ELSE_CACHE) {
                    synchronized (CACHE) {
                        array = CACHE.get(url);
                    }
                    if (array != null) {
                        type = ResponseType.CACHE;
                        error = null;
                    }
                }
            }
            List<Entry> entries = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    entries.add(new Entry(array.optJSONObject(i)));
                }
            }
            ResponseType answerType = type;
            Error answerError = error;
            main.post(() -> answer.deliver(answerType, entries, answerError));
        });
    }

    private JSONArray request(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestProperty("api_key", String.valueOf(contentType.stack.apiKey));
            connection.setRequestProperty("access_token", String.valueOf(contentType.stack.accessToken));
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            if (status >= 400) {
                throw new Exception("HTTP " + status + " " + body.toString("UTF-8"));
            }
            return new JSONObject(body.toString("UTF-8")).getJSONArray("entries");
        } finally {
            connection.disconnect();
        }
    }

    private String url() {
        StringBuilder url = new StringBuilder(contentType.stack.config.baseUrl())
                .append("/content_types/").append(encode(contentType.uid)).append("/entries?environment=")
                .append(encode(contentType.stack.environment));
        if (query.length() > 0) {
            url.append("&query=").append(encode(query.toString()));
        }
        for (String include : includes) {
            url.append("&include[]=").append(encode(include));
        }
        if (skip >= 0) {
            url.append("&skip=").append(skip);
        }
        if (limit >= 0) {
            url.append("&limit=").append(limit);
        }
        if (orderKey != null) {
            url.append(ascending ? "&asc=" : "&desc=").append(encode(orderKey));
        }
        return url.toString();
    }

    private Query operator(String key, String operator, Object value) {
        JSONObject condition = query.optJSONObject(key);
        if (condition == null) {
            condition = new JSONObject();
        }
        try {
            condition.put(operator, value);
        } catch (JSONException ignored) {
            // Keys and values here are always valid JSON.
        }
        put(key, condition);
        return this;
    }

    private void put(String key, Object value) {
        try {
            query.put(key, value);
        } catch (JSONException ignored) {
            // Keys and values here are always valid JSON.
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
