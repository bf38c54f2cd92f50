package com.zaldevel.frontend.interfaces;

/**
 * The implemented class is notified when scroll view has reached at bottom.
 */
public interface IOnBottomReachedListener {
    /**
     * Counterpart of IOnTopReachedListener; fired once scrolling reaches the bottom.
     */
    public void onBottomReached();
}
