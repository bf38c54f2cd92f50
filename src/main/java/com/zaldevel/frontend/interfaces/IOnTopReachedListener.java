package com.zaldevel.frontend.interfaces;

/**
 * The implemented class is notified when scroll view has reached at top.
 */
public interface IOnTopReachedListener {
    /**
     * Counterpart of IOnBottomReachedListener; fired once scrolling reaches the top.
     */
    public void onTopReached();
}
