package com.vellator.dfe.modules.realtime;

import java.util.List;

/**
 * Receives the messages of a channel subscribed with {@link ResponseType#RAW}: {@link #onReceiveRaw} gets the
 * channel, the message's sequence number on it and the message's JSON text, on the main thread.
 */
public interface IRealtimeCallback {

    void onReceive(String channelName, String timeToken, String type, String message);

    void onReceiveRaw(String channelName, String timeToken, String message);

    void onReceiveLiveGame(String channelName, String timeToken, List<?> models);
}
