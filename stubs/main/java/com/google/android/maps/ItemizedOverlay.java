// Stand-in for Maps v1 ItemizedOverlay: draws each item's marker at its point and hit-tests taps on the markers.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    /** Sets the bounds so the drawable's bottom centre sits on the point it is drawn at (24 px for no size). */
    protected static Drawable boundCenterBottom(Drawable drawable) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 24;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 24;
        drawable.setBounds(-width / 2, -height, width - width / 2, 0);
        return drawable;
    }

    /** Reads the items through size() and createItem(int); call after every change. */
    protected final void populate() {
        items.clear();
        int size = size();
        for (int i = 0; i < size; i++) {
            items.add(createItem(i));
        }
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    /** A tap on the marker of item index; true when handled. */
    protected boolean onTap(int index) {
        return false;
    }

    private Drawable markerOf(Item item) {
        Drawable marker = item.getMarker(0);
        if (marker == null) {
            marker = defaultMarker;
        }
        if (marker != null && marker.getBounds().isEmpty()) {
            boundCenterBottom(marker);
        }
        return marker;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        Projection projection = mapView.getProjection();
        Point pixel = new Point();
        for (Item item : items) {
            Drawable marker = markerOf(item);
            if (marker != null) {
                projection.toPixels(item.getPoint(), pixel);
                drawAt(canvas, marker, pixel.x, pixel.y, shadow);
            }
        }
    }

    /** Hits the topmost (last drawn) marker whose bounds, placed at its point, hold the tap. */
    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        Projection projection = mapView.getProjection();
        Point tap = projection.toPixels(p, null);
        Point pixel = new Point();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            Drawable marker = markerOf(item);
            if (marker == null) {
                continue;
            }
            projection.toPixels(item.getPoint(), pixel);
            Rect bounds = new Rect(marker.getBounds());
            bounds.offset(pixel.x, pixel.y);
            if (bounds.contains(tap.x, tap.y)) {
                return onTap(i);
            }
        }
        return false;
    }
}
