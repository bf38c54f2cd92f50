package com.zaldevel.frontend.component.customexoplayer.listener;

/**
 * The interface Recycler view listener.
 */
public interface IRecyclerViewListener {

    /**
     * This method scroll recyclerview to pos
     * @param pos the position of item in news feed
     */
    void scrollToPos(int pos);
}
