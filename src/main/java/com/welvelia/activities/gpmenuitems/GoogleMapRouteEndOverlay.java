/*
 * Marks one end of a route as a dot of radius 8 pixels, green when isStart is true and red
 * otherwise, placed at the point's screen position, which is worked out anew on each draw call.
 */
package com.welvelia.activities.gpmenuitems;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

/**
 * The start (green) or the end (red) of a wayfinding route: a dot at its point.
 */
public class GoogleMapRouteEndOverlay extends Overlay {

	private GeoPoint point;
	private boolean isStart;

	public GoogleMapRouteEndOverlay(GeoPoint p, boolean isStart) {
		point = p;
		this.isStart = isStart;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// Only the non-shadow pass paints, so the dot is drawn once per frame.
		if (shadow)
			return;
		Point p = mapView.getProjection().toPixels(point, null);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(isStart ? Color.GREEN : Color.RED);
		canvas.drawCircle(p.x, p.y, 8, paint);
	}
}
