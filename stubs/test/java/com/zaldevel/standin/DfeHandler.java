// Stand-in for the data SDK's server: answers the SDK's GraphQL queries from the season under standin/dfe/.
package com.zaldevel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Contract of the data endpoint (the SDK core follows it):
 *
 * POST http://127.0.0.1:8089/dfe/graphql, body {"query":"{ <root>(<arg>: <value>, ...) { <selection> } ... }"}
 * (an optional leading "query Name" is allowed; several roots in one query are answered together).
 * Answer 200 {"data":{"<root>": ...}}; a query that does not parse, or an unknown root, gets
 * 400 {"errors":[{"message":"..."}]}.
 *
 * Roots are the keys that JsonParser reads. A root naming one object (JsonParser's single key)
 * answers the first match as an object, or null: config, custom_service, player, schedule, team,
 * team_standing, team_stats, advanced_team_stats, team_season_average, player_stats,
 * advanced_player_stats, player_average, team_leader, team_splits, team_leader_detail, coach,
 * game_details, game_player_log, feed, event, message, inbox, wsc_feed, menu, setting, eula,
 * onboarding, parking_and_direction, policy. Every other root answers a list: players, schedules,
 * teams, teams_standing, teams_stats, advanced_teams_stats, teams_season_average, players_stats,
 * advanced_players_stats, players_average, team_leaders, teams_splits, team_leader_details,
 * coaches, games_details, game_logs (also as player_logs and payload), game_leaders, play_by_play,
 * topics, feeds, events, messages, inboxes, wsc_feeds, deltas.
 * custom_service answers {"uid":..,"name":..,"config":{"customserv":{"url":"http://127.0.0.1:8089/custom"}}}.
 *
 * Arguments: sort (a field name, dotted for nested: "h.tid"), order ("asc" | "desc", any case;
 * default asc), limit and skip (negative = none); every other argument is a field name and keeps
 * the rows whose field equals the value (numbers and numeric strings compare by value, so
 * year: 2025 and year: "2025" both match). Arguments that are null or "" are ignored. Where a row
 * has no such field but has home and visitor objects "h" and "v" (schedules), the argument
 * matches either side: schedules(tid: "1610000001") gives the team's home and away games.
 * Filters apply first, then sort, skip, limit.
 *
 * Selection: only the selected fields come back, nested selections project nested objects and
 * each element of nested lists; a field without a selection comes back whole (template_fields,
 * custom_fields, integrations are JSON objects there, JsonParser turns them into text); a field
 * that a row does not have is left out.
 *
 * Dates: schedules and game times (gametime) are epoch milliseconds as strings, computed from the
 * server's start (see StandInData): past games lie days before the start, the live game started
 * an hour before it, upcoming games lie days after it.
 */
final class DfeHandler implements HttpHandler {

    private static final String[] FILES = {"config.json", "league.json", "roster.json", "games.json", "stats.json"};
    private static final Map<String, String> SINGLE = new HashMap<>();
    private static final Map<String, String> ALIAS = new HashMap<>();

    static {
        String[][] single = {{"config", "config"}, {"custom_service", "custom_services"}, {"player", "players"},
                {"schedule", "schedules"}, {"team", "teams"}, {"team_standing", "teams_standing"},
                {"team_stats", "teams_stats"}, {"advanced_team_stats", "advanced_teams_stats"},
                {"team_season_average", "teams_season_average"}, {"player_stats", "players_stats"},
                {"advanced_player_stats", "advanced_players_stats"}, {"player_average", "players_average"},
                {"team_leader", "team_leaders"}, {"team_splits", "teams_splits"},
                {"team_leader_detail", "team_leader_details"}, {"coach", "coaches"},
                {"game_details", "games_details"}, {"game_player_log", "game_logs"}, {"feed", "feeds"},
                {"event", "events"}, {"message", "messages"}, {"inbox", "inboxes"}, {"wsc_feed", "wsc_feeds"},
                {"menu", "menu"}, {"setting", "setting"}, {"eula", "eula"}, {"onboarding", "onboarding"},
                {"parking_and_direction", "parking_and_direction"}, {"policy", "policy"}};
        for (String[] s : single) {
            SINGLE.put(s[0], s[1]);
        }
        String[] lists = {"players", "schedules", "teams", "teams_standing", "teams_stats", "advanced_teams_stats",
                "teams_season_average", "players_stats", "advanced_players_stats", "players_average", "team_leaders",
                "teams_splits", "team_leader_details", "coaches", "games_details", "game_logs", "game_leaders",
                "play_by_play", "topics", "feeds", "events", "messages", "inboxes", "wsc_feeds", "deltas"};
        for (String l : lists) {
            ALIAS.put(l, l);
        }
        ALIAS.put("player_logs", "game_logs");
        ALIAS.put("payload", "game_logs");
    }

    /** Collections by name; guarded by itself. */
    private static final Map<String, JsonArray> STORE = new HashMap<>();

    DfeHandler() throws IOException {
        synchronized (STORE) {
            STORE.clear();
            for (String file : FILES) {
                for (Map.Entry<String, JsonElement> e : StandInData.read("dfe/" + file).getAsJsonObject().entrySet()) {
                    STORE.put(e.getKey(), e.getValue().getAsJsonArray());
                }
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new IllegalArgumentException("POST a JSON body {\"query\": \"...\"}");
            }
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            List<Field> roots = new QueryParser(body.get("query").getAsString()).document();
            JsonObject data = new JsonObject();
            for (Field root : roots) {
                data.add(root.name, answer(root));
            }
            answer.add("data", data);
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e.getMessage()));
            JsonArray errors = new JsonArray();
            errors.add(error);
            answer.add("errors", errors);
        }
        send(exchange, status, answer.toString());
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement answer(Field root) {
        String collection = SINGLE.containsKey(root.name) ? SINGLE.get(root.name) : ALIAS.get(root.name);
        if (collection == null) {
            throw new IllegalArgumentException("unknown field " + root.name);
        }
        List<JsonElement> rows = new ArrayList<>();
        String sort = null;
        boolean descending = false;
        int limit = -1;
        int skip = -1;
        synchronized (STORE) {
            JsonArray all = STORE.getOrDefault(collection, new JsonArray());
            for (JsonElement row : all) {
                rows.add(row.deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> arg : root.args.entrySet()) {
            JsonElement value = arg.getValue();
            if (value.isJsonNull() || (value.isJsonPrimitive() && value.getAsString().isEmpty())) {
                continue;
            }
            switch (arg.getKey()) {
                case "sort":
                    sort = value.getAsString();
                    break;
                case "order":
                    descending = value.getAsString().equalsIgnoreCase("desc");
                    break;
                case "limit":
                    limit = value.getAsInt();
                    break;
                case "skip":
                    skip = value.getAsInt();
                    break;
                default:
                    rows.removeIf(row -> !matches(row.getAsJsonObject(), arg.getKey(), value));
            }
        }
        if (sort != null) {
            String key = sort;
            Comparator<JsonElement> byKey = (a, b) -> compare(path(a, key), path(b, key));
            rows.sort(descending ? byKey.reversed() : byKey);
        }
        if (skip > 0) {
            rows = rows.subList(Math.min(skip, rows.size()), rows.size());
        }
        if (limit >= 0 && limit < rows.size()) {
            rows = rows.subList(0, limit);
        }
        if (SINGLE.containsKey(root.name)) {
            return rows.isEmpty() ? JsonNull.INSTANCE : project(rows.get(0), root.selection);
        }
        JsonArray list = new JsonArray();
        for (JsonElement row : rows) {
            list.add(project(row, root.selection));
        }
        return list;
    }

    private static boolean matches(JsonObject row, String field, JsonElement value) {
        if (row.has(field)) {
            return same(row.get(field), value);
        }
        if (row.has("h") && row.has("v") && row.get("h").isJsonObject() && row.get("v").isJsonObject()) {
            return same(row.getAsJsonObject("h").get(field), value) || same(row.getAsJsonObject("v").get(field), value);
        }
        return false;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (a == null || !a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return a != null && a.equals(b);
        }
        BigDecimal x = number(a);
        BigDecimal y = number(b);
        if (x != null && y != null) {
            return x.compareTo(y) == 0;
        }
        return a.getAsString().equals(b.getAsString());
    }

    private static BigDecimal number(JsonElement e) {
        if (e == null || !e.isJsonPrimitive() || e.getAsJsonPrimitive().isBoolean()) {
            return null;
        }
        try {
            return new BigDecimal(e.getAsString());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        BigDecimal x = number(a);
        BigDecimal y = number(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        return a.isJsonPrimitive() && b.isJsonPrimitive() ? a.getAsString().compareTo(b.getAsString()) : 0;
    }

    private static JsonElement path(JsonElement row, String dotted) {
        JsonElement e = row;
        for (String part : dotted.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return null;
            }
            e = e.getAsJsonObject().get(part);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    private static JsonElement project(JsonElement value, List<Field> selection) {
        if (selection == null || value.isJsonNull() || value.isJsonPrimitive()) {
            return value;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) {
                out.add(project(e, selection));
            }
            return out;
        }
        JsonObject in = value.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Field f : selection) {
            if (in.has(f.name)) {
                out.add(f.name, project(in.get(f.name), f.selection));
            }
        }
        return out;
    }

    /**
     * A message published on a live channel whose keys name collections ({"game_details": {..}},
     * {"play_by_play": [..]}, ...) also replaces the stored rows with the same uid (or adds them),
     * so later queries see the new score or play.
     */
    static void store(JsonElement message) {
        if (!message.isJsonObject()) {
            return;
        }
        synchronized (STORE) {
            for (Map.Entry<String, JsonElement> e : message.getAsJsonObject().entrySet()) {
                String collection = SINGLE.containsKey(e.getKey()) ? SINGLE.get(e.getKey()) : ALIAS.get(e.getKey());
                JsonArray rows = collection == null ? null : STORE.get(collection);
                if (rows == null) {
                    continue;
                }
                JsonArray items = e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray();
                if (e.getValue().isJsonObject()) {
                    items.add(e.getValue());
                }
                for (JsonElement item : items) {
                    if (!item.isJsonObject() || !item.getAsJsonObject().has("uid")) {
                        continue;
                    }
                    JsonElement uid = item.getAsJsonObject().get("uid");
                    boolean replaced = false;
                    for (int i = 0; i < rows.size() && !replaced; i++) {
                        if (uid.equals(rows.get(i).getAsJsonObject().get("uid"))) {
                            rows.set(i, item.deepCopy());
                            replaced = true;
                        }
                    }
                    if (!replaced) {
                        rows.add(item.deepCopy());
                    }
                }
            }
        }
    }

    /** One field of a query: name, arguments and, for objects, the selected sub-fields. */
    static final class Field {
        final String name;
        final Map<String, JsonElement> args = new LinkedHashMap<>();
        List<Field> selection;

        Field(String name) {
            this.name = name;
        }
    }

    /** Recursive-descent parser for the query subset above (no fragments, variables or aliases). */
    static final class QueryParser {
        private final String text;
        private int pos;

        QueryParser(String text) {
            this.text = text;
        }

        List<Field> document() {
            skipIgnored();
            if (peekName()) {
                String keyword = name();
                if (!keyword.equals("query")) {
                    throw error("expected query or {");
                }
                skipIgnored();
                if (peekName()) {
                    name();
                    skipIgnored();
                }
            }
            List<Field> fields = selectionSet();
            skipIgnored();
            if (pos < text.length()) {
                throw error("unexpected text");
            }
            return fields;
        }

        private List<Field> selectionSet() {
            expect('{');
            List<Field> fields = new ArrayList<>();
            skipIgnored();
            while (!peek('}')) {
                fields.add(field());
                skipIgnored();
            }
            expect('}');
            if (fields.isEmpty()) {
                throw error("empty selection");
            }
            return fields;
        }

        private Field field() {
            Field field = new Field(name());
            skipIgnored();
            if (peek('(')) {
                expect('(');
                skipIgnored();
                while (!peek(')')) {
                    String arg = name();
                    skipIgnored();
                    expect(':');
                    field.args.put(arg, value());
                    skipIgnored();
                }
                expect(')');
                skipIgnored();
            }
            if (peek('{')) {
                field.selection = selectionSet();
            }
            return field;
        }

        private JsonElement value() {
            skipIgnored();
            if (peek('"')) {
                return new JsonPrimitive(string());
            }
            if (peek('[')) {
                expect('[');
                JsonArray array = new JsonArray();
                skipIgnored();
                while (!peek(']')) {
                    array.add(value());
                    skipIgnored();
                }
                expect(']');
                return array;
            }
            if (peekName()) {
                String word = name();
                if (word.equals("true") || word.equals("false")) {
                    return new JsonPrimitive(Boolean.parseBoolean(word));
                }
                return word.equals("null") ? JsonNull.INSTANCE : new JsonPrimitive(word);
            }
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            if (start == pos) {
                throw error("expected a value");
            }
            return new JsonPrimitive(new BigDecimal(text.substring(start, pos)));
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (pos < text.length() && text.charAt(pos) != '"') {
                char c = text.charAt(pos++);
                if (c == '\\' && pos < text.length()) {
                    char e = text.charAt(pos++);
                    switch (e) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u':
                            sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                            pos += 4;
                            break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
            expect('"');
            return sb.toString();
        }

        private String name() {
            if (!peekName()) {
                throw error("expected a name");
            }
            int start = pos;
            while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
                pos++;
            }
            return text.substring(start, pos);
        }

        private boolean peekName() {
            return pos < text.length() && (Character.isLetter(text.charAt(pos)) || text.charAt(pos) == '_');
        }

        private boolean peek(char c) {
            if (pos >= text.length()) {
                throw error("unexpected end");
            }
            return text.charAt(pos) == c;
        }

        private void expect(char c) {
            if (!peek(c)) {
                throw error("expected " + c);
            }
            pos++;
        }

        /** Whitespace, commas and # comments, as GraphQL ignores them. */
        private void skipIgnored() {
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (c == '#') {
                    while (pos < text.length() && text.charAt(pos) != '\n') {
                        pos++;
                    }
                } else if (Character.isWhitespace(c) || c == ',') {
                    pos++;
                } else {
                    return;
                }
            }
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException(what + " at " + pos);
        }
    }
}
