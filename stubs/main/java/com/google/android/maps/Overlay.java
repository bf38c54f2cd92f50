// Stand-in for Maps v1 Overlay: something drawn over the map that may answer taps.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public abstract class Overlay {

    /** Called twice a frame, first with shadow true (all overlays), then with shadow false. */
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** What MapView calls; returns true to be drawn again at once (this stand-in ignores it). */
    public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
        draw(canvas, mapView, shadow);
        return false;
    }

    /** A tap on the map, topmost overlay first; true stops it from reaching the ones below. */
    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }

    /** Draws the drawable with its bounds offset to (x, y); nothing in the shadow pass. */
    protected static void drawAt(Canvas canvas, Drawable drawable, int x, int y, boolean shadow) {
        if (shadow) {
            return;
        }
        canvas.save();
        canvas.translate(x, y);
        drawable.draw(canvas);
        canvas.restore();
    }
}
