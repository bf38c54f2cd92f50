// Stand-in for the data SDK's live updates: long-polled channels that tests and runs publish to.
package com.zaldevel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Contract of the live channels (the SDK's realtime manager follows it):
 *
 * A channel's name is "<subscribe key>.<channel>", the key being the config's
 * integrations.pubnub value:
 * - live game: "<subscribe_key>.<topic name>", the topic being the one that topics gives for the
 *   game (name "game_<gid>", key "live_game_<gid>", service "live_game"); with the season's data:
 *   "sub-standin-live.game_0022500007".
 * - wait times: "<waittime_subscribe_key>.<key of the topic whose key contains waittime>":
 *   "sub-standin-waittime.waittime".
 *
 * GET http://127.0.0.1:8089/dfe/live/<channel>?since=<seq> answers
 * {"seq":<last seq>,"messages":[<message>,...]} with the messages published after seq `since`;
 * when there are none yet it waits up to 20 s for one (then answers with no messages). Without
 * `since` it answers at once with the channel's current seq and no messages (where to start); an
 * answer (at once) whose seq is below `since` means the server started again: go on from that seq.
 * POST to the same path with a JSON body publishes it and answers {"seq":<its seq>};
 * LiveHandler.publish(channel, json) does the same from a test.
 *
 * Messages: on a live-game channel each message is an object keyed like a query's data, which
 * the SDK parses with JsonParser: {"game_details":{..}} (one DFEGameDetailModel),
 * {"play_by_play":[..]}, {"game_leaders":[..]}, {"game_logs":[..]}; such a message also updates
 * the rows with the same uid that later queries answer (DfeHandler.store). On the wait-time
 * channel a message is a JSON array of wait times ({"typeid":1|2|3,...}), handed on as text.
 */
public final class LiveHandler implements HttpHandler {

    private static final long WAIT_MS = 20_000;
    private static final Map<String, List<JsonElement>> CHANNELS = new HashMap<>();
    /** Set when this class's copy of the server owns the port (see publish). */
    static volatile boolean local;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String channel = exchange.getRequestURI().getPath().substring("/dfe/live/".length());
        if (channel.isEmpty()) {
            DfeHandler.send(exchange, 404, "{\"errors\":[{\"message\":\"no channel\"}]}");
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement message;
            try {
                message = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                DfeHandler.send(exchange, 400, "{\"errors\":[{\"message\":\"the body is no JSON\"}]}");
                return;
            }
            DfeHandler.send(exchange, 200, "{\"seq\":" + add(channel, message) + "}");
            return;
        }
        long since = -1;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String param : query.split("&")) {
                if (param.startsWith("since=")) {
                    since = Long.parseLong(param.substring(6));
                }
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray messages = new JsonArray();
        synchronized (CHANNELS) {
            List<JsonElement> list = CHANNELS.computeIfAbsent(channel, c -> new ArrayList<>());
            long end = System.currentTimeMillis() + WAIT_MS;
            while (since >= 0 && list.size() == since && System.currentTimeMillis() < end) {
                try {
                    CHANNELS.wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            for (long i = Math.max(since, 0); since >= 0 && i < list.size(); i++) {
                messages.add(list.get((int) i));
            }
            answer.addProperty("seq", list.size());
        }
        answer.add("messages", messages);
        DfeHandler.send(exchange, 200, answer.toString());
    }

    private static long add(String channel, JsonElement message) {
        DfeHandler.store(message);
        synchronized (CHANNELS) {
            List<JsonElement> list = CHANNELS.computeIfAbsent(channel, c -> new ArrayList<>());
            list.add(message);
            CHANNELS.notifyAll();
            return list.size();
        }
    }

    /**
     * Publishes a JSON text on a channel. When the server runs in another class loader of this JVM
     * (another Robolectric sandbox started it), the message goes to it over HTTP.
     */
    public static void publish(String channel, String json) throws IOException {
        if (local) {
            add(channel, JsonParser.parseString(json));
            return;
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.PORT + "/dfe/live/" + channel).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new IOException("publish failed: HTTP " + c.getResponseCode());
        }
        c.disconnect();
    }
}
