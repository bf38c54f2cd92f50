package com.vellator.dfe.modules.realtime;

/**
 * What a subscription delivers: live-game models (parsed and stored) or the raw message text.
 */
public enum ResponseType {
    LIVE_GAME,
    RAW
}
