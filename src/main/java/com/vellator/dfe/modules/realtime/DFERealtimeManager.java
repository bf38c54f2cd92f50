package com.vellator.dfe.modules.realtime;

import android.content.Context;
import android.util.Log;

import com.vellator.dfe.DFEManager;
import com.vellator.dfe.models.gamedetail.DFEGameDetailModel;
import com.vellator.dfe.models.gameleader.DFEGameLeaderModel;
import com.vellator.dfe.models.gameplayerlog.DFEGamePlayerLogModel;
import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.topics.DFETopic;
import com.vellator.dfe.modules.api.CallController;
import com.vellator.dfe.modules.utilities.JsonParser;
import com.vellator.dfe.networkservice.DFEHttp;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Live updates by long polling: each channel "<key>.<name>" is read with GET <live URL>/<channel>?since=<seq>, which
 * answers {"seq":n,"messages":[...]} once there are messages after seq (or after about 20 s with none).
 * <ul>
 * <li>Live games: setKeyAndChannels(key, topics) reads one channel per topic name; each message is an object keyed
 * like a query's data ({"game_details":{..}}, {"play_by_play":[..]}, {"game_leaders":[..]}, {"game_logs":[..]}),
 * parsed with JsonParser, stored, then handed to every IRealtimeLiveCallback subscribed (any number per tag, held
 * weakly, until unsubscribeLiveGame removes it) on the main thread, with the topic name and the message's seq.</li>
 * <li>RAW channels: setRAWKeyAndChannels(key, channels) reads "<key>.<channel>"; each message's JSON text goes to
 * the IRealtimeCallbacks subscribed to that channel (onReceiveRaw with the channel name).</li>
 * </ul>
 */
public class DFERealtimeManager {

    private static final String TAG = "DFERealtime";
    private static final long RETRY_MS = 2_000;

    private String liveUrl;
    private final Map<IRealtimeLiveCallback, String> liveCallbacks = new WeakHashMap<>();
    private final Map<String, Map<String, IRealtimeCallback>> rawCallbacks = new HashMap<>();
    private final Map<String, Poll> polls = new HashMap<>();

    public DFERealtimeManager(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    /** Takes the live channels' URL from the app's settings. */
    public synchronized void initialize(Context context) {
        String url = DFEManager.setting(context, DFEManager.LIVE);
        if (url != null) {
            liveUrl = url;
        }
    }

    public synchronized void setKeyAndChannels(String subscribeKey, List<DFETopic> topics) {
        for (DFETopic topic : topics) {
            listen(subscribeKey, topic.getName(), false);
        }
    }

    /** Delivers live-game updates to the callback, beside the others of its tag, while anything else holds it. */
    public synchronized void subscribeLiveGame(ResponseType responseType, String tag, IRealtimeLiveCallback callback) {
        liveCallbacks.put(callback, tag);
    }

    /** Stops delivering live-game updates to the callback. */
    public synchronized void unsubscribeLiveGame(IRealtimeLiveCallback callback) {
        liveCallbacks.remove(callback);
    }

    public synchronized void unsubscribe(String subscribeKey, String[] topicNames) {
        for (String name : topicNames) {
            stop(subscribeKey + "." + name);
        }
    }

    public synchronized void setRAWKeyAndChannels(String subscribeKey, String[] channels) {
        for (String channel : channels) {
            listen(subscribeKey, channel, true);
        }
    }

    /** Delivers the channel's raw messages to the callback; a later callback with the same tag replaces it. */
    public synchronized void subscribe(ResponseType responseType, String tag, String channel, IRealtimeCallback callback) {
        Map<String, IRealtimeCallback> callbacks = rawCallbacks.get(channel);
        if (callbacks == null) {
            callbacks = new LinkedHashMap<>();
            rawCallbacks.put(channel, callbacks);
        }
        callbacks.put(tag, callback);
    }

    public synchronized void unsubscribeRAWChannels(String subscribeKey, String[] channels) {
        for (String channel : channels) {
            stop(subscribeKey + "." + channel);
            rawCallbacks.remove(channel);
        }
    }

    private void listen(String key, String name, boolean raw) {
        String channel = key + "." + name;
        if (!polls.containsKey(channel)) {
            Poll poll = new Poll(liveUrl + "/" + channel, name, raw);
            polls.put(channel, poll);
            Thread thread = new Thread(poll, "dfe-live-" + channel);
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void stop(String channel) {
        Poll poll = polls.remove(channel);
        if (poll != null) {
            poll.running = false;
        }
    }

    private void deliver(String name, String seq, Object message, boolean raw) {
        if (raw) {
            List<IRealtimeCallback> callbacks;
            synchronized (this) {
                Map<String, IRealtimeCallback> byTag = rawCallbacks.get(name);
                callbacks = byTag == null ? Collections.emptyList() : new ArrayList<>(byTag.values());
            }
            String text = message.toString();
            DFEHttp.onMainThread(() -> {
                for (IRealtimeCallback callback : callbacks) {
                    callback.onReceiveRaw(name, seq, text);
                }
            });
            return;
        }
        if (!(message instanceof JSONObject)) {
            return;
        }
        JSONObject data = (JSONObject) message;
        CallController controller = data.has("game_details") ? CallController.GAMEDETAIL
                : data.has("play_by_play") ? CallController.PLAYBYPLAY
                : data.has("game_leaders") ? CallController.GAMELEADER
                : data.has("game_logs") ? CallController.GAMEPLAYERLOG : null;
        if (controller == null) {
            return;
        }
        List<Object> models = new ArrayList<>(JsonParser.getResponseList(controller, data));
        models.removeAll(Collections.singleton(null));
        Realm.getDefaultInstance().copyToRealmOrUpdate(models);
        List<IRealtimeLiveCallback> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(liveCallbacks.keySet());
        }
        DFEHttp.onMainThread(() -> {
            for (IRealtimeLiveCallback callback : callbacks) {
                switch (controller) {
                    case GAMEDETAIL:
                        callback.onReceiveGameDetails(name, seq, new ArrayList<>((List<DFEGameDetailModel>) (List<?>) models));
                        break;
                    case PLAYBYPLAY:
                        callback.onReceivePlayByPlay(name, seq, new ArrayList<>((List<DFEPlayByPlayModel>) (List<?>) models));
                        break;
                    case GAMELEADER:
                        callback.onReceiveGameLeaders(name, seq, new ArrayList<>((List<DFEGameLeaderModel>) (List<?>) models));
                        break;
                    default:
                        callback.onReceiveGamePlayerLog(name, seq, new ArrayList<>((List<DFEGamePlayerLogModel>) (List<?>) models));
                        break;
                }
            }
        });
    }

    /** Reads one channel until stopped: first where it stands, then every message after that. */
    private final class Poll implements Runnable {
        private final String url;
        private final String name;
        private final boolean raw;
        volatile boolean running = true;

        Poll(String url, String name, boolean raw) {
            this.url = url;
            this.name = name;
            this.raw = raw;
        }

        @Override
        public void run() {
            long seq = -1;
            while (running) {
                try {
                    DFEHttp.Reply reply = DFEHttp.send("GET", seq < 0 ? url : url + "?since=" + seq, null, null);
                    if (!reply.isSuccess()) {
                        throw new IllegalStateException("HTTP " + reply.status + " " + reply.body);
                    }
                    JSONObject answer = new JSONObject(reply.body);
                    JSONArray messages = answer.optJSONArray("messages");
                    long first = seq;
                    seq = answer.getLong("seq");
                    for (int i = 0; running && messages != null && i < messages.length(); i++) {
                        deliver(name, String.valueOf(first + 1 + i), messages.get(i), raw);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "live channel " + url + ": " + e);
                    try {
                        Thread.sleep(RETRY_MS);
                    } catch (InterruptedException interrupted) {
                        return;
                    }
                }
            }
        }
    }
}
