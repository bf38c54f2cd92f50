package com.welvelia.activities.gpmenuitems;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

/**
 * The start (green) or end (red) of a walking route, drawn as a dot.
 */
public class GoogleMapRouteEndOverlay extends Overlay {
	private final GeoPoint point;
	private final boolean isStart;

	public GoogleMapRouteEndOverlay(GeoPoint point, boolean isStart) {
		this.point = point;
		this.isStart = isStart;
	}

	static Point toPixels(MapView mapView, GeoPoint p) {
		GeoPoint c = mapView.getMapCenter();
		return new Point(mapView.getWidth() / 2 + (int) ((long) (p.getLongitudeE6() - c.getLongitudeE6()) * mapView.getWidth() / mapView.getLongitudeSpan()),
				mapView.getHeight() / 2 - (int) ((long) (p.getLatitudeE6() - c.getLatitudeE6()) * mapView.getHeight() / mapView.getLatitudeSpan()));
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Point a = toPixels(mapView, point);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(isStart ? Color.GREEN : Color.RED);
		canvas.drawCircle(a.x, a.y, 8, paint);
	}
}
