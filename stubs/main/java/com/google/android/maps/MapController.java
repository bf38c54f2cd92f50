// Stand-in for Maps v1 MapController: moves and zooms its MapView.
package com.google.android.maps;

public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        mapView.moveTo(point);
    }

    /** Moves to the point (at once: this stand-in has no tiles to animate over). */
    public void animateTo(GeoPoint point) {
        mapView.moveTo(point);
    }

    /** Zoom level 1 (whole world) to 21; returns the level set. */
    public int setZoom(int zoomLevel) {
        return mapView.zoomTo(zoomLevel);
    }

    /** Zooms in as far as the view still shows the given spans (microdegrees). */
    public void zoomToSpan(int latSpanE6, int lonSpanE6) {
        mapView.zoomToSpan(latSpanE6, lonSpanE6);
    }
}
