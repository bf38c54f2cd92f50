// Stand-in for the CMS delivery API: answers the CMS client's entry queries from standin/cms/, and serves the placeholder image.
package com.zaldevel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * GET http://127.0.0.1:8089/cms/v3/content_types/<uid>/entries?environment=..&query=<json>
 *     &include[]=<path>..&skip=<n>&limit=<n>&asc=<field>|desc=<field>
 * answers {"entries":[...]}; an unknown content type gets 422 {"error_code":118,"error_message":..}.
 * Entries of content type <uid> are in standin/cms/<uid>.json as {"entries":[...]}, in the order
 * the CMS gives them when a query sets none.
 *
 * query: {"f": v} equal (a list field matches when it holds v), {"f":{"$in":[..]}},
 * {"f":{"$lte"|"$lt"|"$gte"|"$gt": v}} (numbers by value, else text order, so "5.4.7" compares as
 * text), {"f":{"$exists":true|false}}, {"f":{"$ne": v}}, {"f":{"$in_query":{..}}} (a reference
 * field whose referenced entry matches the sub-query), {"$or":[{..},..]}, {"$and":[{..},..]}.
 * Dotted fields walk nested objects and every element of lists on the way ("feed_type.article").
 *
 * References are stored as lists of {"uid":..,"_content_type_uid":..}; each include[] path
 * ("category_label", "home.menu_items.section", "content_1.feed_type.article.author") replaces
 * them by the referenced entries, embedded whole (shorter paths first, so nested includes work).
 *
 * A query that does not parse gets 400 {"error_code":141,"error_message":..}.
 * GET /cms/images/<any name> answers the placeholder PNG (standin/placeholder.png).
 */
final class CmsHandler implements HttpHandler {

    private static final String PREFIX = "/cms/v3/content_types/";
    private static final String[] TYPES = {"app_menu", "menu_section", "eula", "settings", "messages", "sponsors",
            "events", "featured", "banner_carousel", "banner_ad", "advertiser", "feeds", "category_label", "author",
            "deep_link_url", "players", "schedules", "offers_widget", "offers", "members_card", "members_benefits",
            "access_pass", "parking", "custom_native_screen", "global_broadcast", "trivia", "quiz", "trivia_eula"};

    private final Map<String, JsonArray> store = new HashMap<>();
    private final byte[] placeholder;

    CmsHandler() throws IOException {
        for (String type : TYPES) {
            store.put(type, StandInData.read("cms/" + type + ".json").getAsJsonObject().getAsJsonArray("entries"));
        }
        try (InputStream in = CmsHandler.class.getResourceAsStream("/standin/placeholder.png")) {
            placeholder = in.readAllBytes();
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error_code", 141);
            error.addProperty("error_message", String.valueOf(e.getMessage()));
            DfeHandler.send(exchange, 400, error.toString());
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/cms/images/")) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, placeholder.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(placeholder);
            }
            return;
        }
        String type = path.startsWith(PREFIX) && path.endsWith("/entries")
                ? path.substring(PREFIX.length(), path.length() - "/entries".length()) : null;
        if (type == null || !store.containsKey(type)) {
            DfeHandler.send(exchange, 422, "{\"error_code\":118,\"error_message\":\"The Content Type '" + type + "' was not found.\"}");
            return;
        }
        JsonObject query = new JsonObject();
        List<String> includes = new ArrayList<>();
        int skip = 0;
        int limit = -1;
        String sort = null;
        boolean descending = false;
        String raw = exchange.getRequestURI().getRawQuery();
        for (String param : raw == null ? new String[0] : raw.split("&")) {
            int eq = param.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = URLDecoder.decode(param.substring(0, eq), StandardCharsets.UTF_8);
            String value = URLDecoder.decode(param.substring(eq + 1), StandardCharsets.UTF_8);
            switch (key) {
                case "query": query = JsonParser.parseString(value).getAsJsonObject(); break;
                case "include[]": includes.add(value); break;
                case "skip": skip = Integer.parseInt(value); break;
                case "limit": limit = Integer.parseInt(value); break;
                case "asc": sort = value; descending = false; break;
                case "desc": sort = value; descending = true; break;
                default: break;
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.get(type)) {
            if (matches(e.getAsJsonObject(), query)) {
                found.add(e.getAsJsonObject().deepCopy());
            }
        }
        if (sort != null) {
            String key = sort;
            Comparator<JsonObject> byKey = (a, b) -> compareFirst(values(a, key), values(b, key));
            found.sort(descending ? byKey.reversed() : byKey);
        }
        found = found.subList(Math.min(skip, found.size()), found.size());
        if (limit >= 0 && limit < found.size()) {
            found = found.subList(0, limit);
        }
        includes.sort(Comparator.comparingInt(p -> p.split("\\.").length));
        JsonArray entries = new JsonArray();
        for (JsonObject entry : found) {
            for (String include : includes) {
                resolve(entry, include.split("\\."), 0);
            }
            entries.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("entries", entries);
        DfeHandler.send(exchange, 200, answer.toString());
    }

    private boolean matches(JsonObject entry, JsonObject query) {
        for (Map.Entry<String, JsonElement> condition : query.entrySet()) {
            String key = condition.getKey();
            JsonElement want = condition.getValue();
            if (key.equals("$or") || key.equals("$and")) {
                boolean any = false;
                boolean all = true;
                for (JsonElement sub : want.getAsJsonArray()) {
                    boolean m = matches(entry, sub.getAsJsonObject());
                    any |= m;
                    all &= m;
                }
                if (key.equals("$or") ? !any : !all) {
                    return false;
                }
            } else if (!test(values(entry, key), want)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the values found at a field's path meet one condition. */
    private boolean test(List<JsonElement> found, JsonElement want) {
        if (!want.isJsonObject() || want.getAsJsonObject().keySet().stream().noneMatch(k -> k.startsWith("$"))) {
            return found.stream().anyMatch(v -> same(v, want));
        }
        for (Map.Entry<String, JsonElement> op : want.getAsJsonObject().entrySet()) {
            JsonElement arg = op.getValue();
            boolean ok;
            switch (op.getKey()) {
                case "$in":
                    ok = found.stream().anyMatch(v -> contains(arg.getAsJsonArray(), v));
                    break;
                case "$nin":
                    ok = found.stream().noneMatch(v -> contains(arg.getAsJsonArray(), v));
                    break;
                case "$ne":
                    ok = found.stream().noneMatch(v -> same(v, arg));
                    break;
                case "$exists":
                    ok = found.isEmpty() != arg.getAsBoolean();
                    break;
                case "$lt":
                    ok = found.stream().anyMatch(v -> compare(v, arg) < 0);
                    break;
                case "$lte":
                    ok = found.stream().anyMatch(v -> compare(v, arg) <= 0);
                    break;
                case "$gt":
                    ok = found.stream().anyMatch(v -> compare(v, arg) > 0);
                    break;
                case "$gte":
                    ok = found.stream().anyMatch(v -> compare(v, arg) >= 0);
                    break;
                case "$in_query":
                    ok = found.stream().anyMatch(v -> referenced(v) != null && matches(referenced(v), arg.getAsJsonObject()));
                    break;
                default:
                    throw new IllegalArgumentException("unsupported operator " + op.getKey());
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** The values at a dotted path: lists on the way and at the end are opened; null values count as absent. */
    private static List<JsonElement> values(JsonElement root, String path) {
        List<JsonElement> current = new ArrayList<>();
        current.add(root);
        for (String part : path.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement e : current) {
                for (JsonElement item : open(e)) {
                    if (item.isJsonObject() && item.getAsJsonObject().has(part)) {
                        next.add(item.getAsJsonObject().get(part));
                    }
                }
            }
            current = next;
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : current) {
            for (JsonElement item : open(e)) {
                if (!item.isJsonNull()) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    private static List<JsonElement> open(JsonElement e) {
        List<JsonElement> list = new ArrayList<>();
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(list::add);
        } else {
            list.add(e);
        }
        return list;
    }

    /** Replaces the references at path[i..] inside node by the entries they name. */
    private void resolve(JsonElement node, String[] path, int i) {
        for (JsonElement item : open(node)) {
            if (!item.isJsonObject() || !item.getAsJsonObject().has(path[i])) {
                continue;
            }
            JsonObject object = item.getAsJsonObject();
            JsonElement child = object.get(path[i]);
            if (i < path.length - 1) {
                resolve(child, path, i + 1);
                continue;
            }
            if (!child.isJsonArray()) {
                continue;
            }
            JsonArray embedded = new JsonArray();
            for (JsonElement ref : child.getAsJsonArray()) {
                JsonObject target = referenced(ref);
                embedded.add(target == null ? ref : target.deepCopy());
            }
            object.add(path[i], embedded);
        }
    }

    /** The entry that a reference {"uid":..,"_content_type_uid":..} names, or null. */
    private JsonObject referenced(JsonElement ref) {
        if (!ref.isJsonObject() || !ref.getAsJsonObject().has("_content_type_uid")) {
            return null;
        }
        JsonArray entries = store.get(ref.getAsJsonObject().get("_content_type_uid").getAsString());
        for (JsonElement e : entries == null ? new JsonArray() : entries) {
            if (e.getAsJsonObject().get("uid").equals(ref.getAsJsonObject().get("uid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray list, JsonElement v) {
        for (JsonElement e : list) {
            if (same(e, v)) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            return compare(a, b) == 0 && a.getAsJsonPrimitive().isBoolean() == b.getAsJsonPrimitive().isBoolean();
        }
        return a.equals(b);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (!a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return a.equals(b) ? 0 : 1;
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return new BigDecimal(a.getAsString()).compareTo(new BigDecimal(b.getAsString()));
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    private static int compareFirst(List<JsonElement> a, List<JsonElement> b) {
        if (a.isEmpty() || b.isEmpty()) {
            return a.isEmpty() ? (b.isEmpty() ? 0 : 1) : -1;
        }
        return compare(a.get(0), b.get(0));
    }
}
