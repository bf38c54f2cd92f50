// Stand-in for the Google Maps v1 add-on (not served): a plain map surface that keeps centre, span and overlays and draws the overlays.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int latSpan = 1000000, lonSpan = 1000000;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(Color.rgb(200, 220, 200));
	}

	public MapController getController() { return controller; }
	public List<Overlay> getOverlays() { return overlays; }
	public void setBuiltInZoomControls(boolean on) { }
	public void setStreetView(boolean on) { }
	public int getLatitudeSpan() { return latSpan; }
	public int getLongitudeSpan() { return lonSpan; }
	public GeoPoint getMapCenter() { return center; }

	/** Screen position of a point, on a plain latitude/longitude grid around the centre. */
	Point toPixels(GeoPoint p) {
		int x = getWidth() / 2 + (int) ((long) (p.getLongitudeE6() - center.getLongitudeE6()) * getWidth() / lonSpan);
		int y = getHeight() / 2 - (int) ((long) (p.getLatitudeE6() - center.getLatitudeE6()) * getHeight() / latSpan);
		return new Point(x, y);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay o : overlays)
			o.draw(canvas, this, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_UP)
			for (int i = overlays.size() - 1; i >= 0; i--)
				if (overlays.get(i).onTap((int) e.getX(), (int) e.getY(), this))
					return true;
		return true;
	}

	@Override
	protected void onMeasure(int w, int h) {
		super.onMeasure(w, h);
		measureChildren(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			LayoutParams lp = c.getLayoutParams() instanceof LayoutParams ? (LayoutParams) c.getLayoutParams() : null;
			Point p = lp != null && lp.point != null ? toPixels(lp.point) : new Point(0, 0);
			int x = p.x + (lp != null ? lp.x : 0), y = p.y + (lp != null ? lp.y : 0);
			c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int TOP_LEFT = 51;
		public GeoPoint point;
		public int x, y, alignment;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
