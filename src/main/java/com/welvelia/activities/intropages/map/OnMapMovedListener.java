/*
 * Callback that the map view calls after scrolling, zooming or centering.
 */
package com.welvelia.activities.intropages.map;

public interface OnMapMovedListener {
	void PostionChanged();
}
