// Stand-in for the Google Maps v1 add-on (not served): a plain map surface that keeps centre, span and overlays and draws the overlays.
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/** Called with a tap's map position; true when the overlay took it. */
	public boolean onTap(int x, int y, MapView mapView) {
		return false;
	}
}
