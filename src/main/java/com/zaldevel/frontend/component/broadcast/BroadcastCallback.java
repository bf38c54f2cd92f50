/*
 * Declares two no-argument notifications for an implementer to handle.
 */
package com.zaldevel.frontend.component.broadcast;

public interface BroadcastCallback {
    void onOpenBroadcast();
    void onOpenTicketMaster();
}
