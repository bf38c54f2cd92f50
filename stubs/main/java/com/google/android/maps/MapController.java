// Stand-in for the Google Maps v1 add-on (not served): a plain map surface that keeps centre, span and overlays and draws the overlays.
package com.google.android.maps;

public class MapController {
	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public void setCenter(GeoPoint p) { map.center = p; map.postInvalidate(); map.requestLayout(); }
	public void animateTo(GeoPoint p) { setCenter(p); }
	public void zoomToSpan(int latSpanE6, int lonSpanE6) { map.latSpan = Math.max(1, latSpanE6); map.lonSpan = Math.max(1, lonSpanE6); map.postInvalidate(); }
	/** Zoom 1 shows the world; each level halves the span. */
	public int setZoom(int zoom) { zoomToSpan(180000000 >> Math.max(0, zoom - 1), 360000000 >> Math.max(0, zoom - 1)); return zoom; }
}
