/*
 * Receives a fetch result: a parsed Broadcast, or null with an SDK Error.
 */
package com.zaldevel.frontend.component.broadcast;

import com.bratevan.sdk.Error;
import com.zaldevel.frontend.component.broadcast.models.Broadcast;

public interface BroadcastApiCallback {
    void onComplete(Broadcast broadcast, Error error);
}
