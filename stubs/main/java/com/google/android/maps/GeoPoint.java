// Stand-in for the Google Maps v1 add-on (not served): a plain map surface that keeps centre, span and overlays and draws the overlays.
package com.google.android.maps;

public class GeoPoint {
	private final int lat, lon;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		lat = latitudeE6;
		lon = longitudeE6;
	}

	public int getLatitudeE6() { return lat; }
	public int getLongitudeE6() { return lon; }
}
