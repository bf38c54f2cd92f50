package com.welvelia.activities.gpmenuitems;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

/**
 * One leg of a walking route, drawn as a line between its two points.
 */
public class GoogleMapRouteOverlay extends Overlay {
	private final GeoPoint start, end;

	public GoogleMapRouteOverlay(GeoPoint start, GeoPoint end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Point a = GoogleMapRouteEndOverlay.toPixels(mapView, start), b = GoogleMapRouteEndOverlay.toPixels(mapView, end);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLUE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5);
		Path path = new Path();
		path.moveTo(a.x, a.y);
		path.lineTo(b.x, b.y);
		canvas.drawPath(path, paint);
	}
}
