// Stand-in for Maps v1 Projection: converts between map points and the MapView's pixels.
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {

    /** Pixel of the point in the MapView; fills and returns out (a new Point when null). */
    Point toPixels(GeoPoint in, Point out);

    GeoPoint fromPixels(int x, int y);
}
