// Stand-in for Mixpanel's endpoints (track, engage, groups, decide): records what arrives, under /mixpanel.
package com.zaldevel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The Mixpanel library posts form data {@code data=<JSON array of records>} (or that array in base64) to
 * /mixpanel/track (events: {"event":name,"properties":{..}}), /mixpanel/engage and /mixpanel/groups, and
 * reads /mixpanel/decide. Each posted record is kept with its endpoint; a post answers "1", decide {}.
 */
public final class MixpanelHandler implements HttpHandler {

    private static final List<JsonObject> RECORDS = new ArrayList<>();

    /** Records received so far: each is the posted object plus "endpoint" (track, engage, groups). */
    public static synchronized List<JsonObject> received() {
        return new ArrayList<>(RECORDS);
    }

    /** The events (track records) received so far whose name is {@code event}. */
    public static List<JsonObject> events(String event) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : received()) {
            if ("track".equals(record.get("endpoint").getAsString()) && record.has("event")
                    && event.equals(record.get("event").getAsString())) {
                found.add(record);
            }
        }
        return found;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        if (!"POST".equals(exchange.getRequestMethod())) {
            DfeHandler.send(exchange, 200, "{}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String data = null;
        for (String pair : body.split("&")) {
            if (pair.startsWith("data=")) {
                data = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8).trim();
            }
        }
        if (data == null) {
            DfeHandler.send(exchange, 400, "0");
            return;
        }
        if (!data.startsWith("[") && !data.startsWith("{")) {
            data = new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
        }
        JsonElement parsed = JsonParser.parseString(data);
        JsonArray records = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        if (parsed.isJsonObject()) {
            records.add(parsed);
        }
        synchronized (MixpanelHandler.class) {
            for (JsonElement record : records) {
                JsonObject object = record.getAsJsonObject().deepCopy();
                object.addProperty("endpoint", endpoint);
                RECORDS.add(object);
            }
        }
        DfeHandler.send(exchange, 200, "1");
    }
}
