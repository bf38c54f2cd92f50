// Stand-in for the Google Maps v1 add-on (not served): a plain map surface that keeps centre, span and overlays and draws the overlays.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
