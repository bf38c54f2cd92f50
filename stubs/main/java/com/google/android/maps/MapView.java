// Stand-in for Maps v1 MapView: projects points (Web Mercator, zoom 1-21) onto a plain background, draws the overlays, pans by drag and passes taps to the overlays; no tiles.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ZoomControls;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {

    private static final int MIN_ZOOM = 1;
    private static final int MAX_ZOOM = 21;
    private static final int BACKGROUND = Color.rgb(233, 229, 220);

    private final List<Overlay> overlays = new ArrayList<>();
    private final MapController controller = new MapController(this);
    private final Projection projection = new Projection() {
        @Override
        public Point toPixels(GeoPoint in, Point out) {
            if (out == null) {
                out = new Point();
            }
            double world = worldSize();
            out.x = (int) Math.round(mercatorX(in.getLongitudeE6(), world) - mercatorX(centerLonE6, world) + getWidth() / 2.0);
            out.y = (int) Math.round(mercatorY(in.getLatitudeE6(), world) - mercatorY(centerLatE6, world) + getHeight() / 2.0);
            return out;
        }

        @Override
        public GeoPoint fromPixels(int x, int y) {
            double world = worldSize();
            double mx = mercatorX(centerLonE6, world) + x - getWidth() / 2.0;
            double my = mercatorY(centerLatE6, world) + y - getHeight() / 2.0;
            double lon = mx / world * 360.0 - 180.0;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my / world))));
            return new GeoPoint((int) Math.round(lat * 1e6), (int) Math.round(lon * 1e6));
        }
    };
    private int centerLatE6;
    private int centerLonE6;
    private int zoomLevel = MIN_ZOOM;
    private int pendingLatSpanE6;
    private int pendingLonSpanE6;
    private boolean streetView;
    private ZoomControls zoomControls;
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Any Context is accepted here, whereas the library's MapView throws unless it is created
     * inside a MapActivity.
     */
    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The API key is ignored in this stub; the library needs a valid key before it can load map
     * tiles.
     */
    public MapView(Context context, String apiKey) {
        this(context, null, 0);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public Projection getProjection() {
        return projection;
    }

    public GeoPoint getMapCenter() {
        return new GeoPoint(centerLatE6, centerLonE6);
    }

    /** Latitude shown from the top to the bottom edge, in microdegrees. */
    public int getLatitudeSpan() {
        return Math.abs(projection.fromPixels(0, 0).getLatitudeE6() - projection.fromPixels(0, getHeight()).getLatitudeE6());
    }

    /** Longitude shown from the left to the right edge, in microdegrees. */
    public int getLongitudeSpan() {
        return (int) Math.min(360e6, getWidth() / worldSize() * 360e6);
    }

    /** Kept as a setting: without tiles there is no street-view coverage to show. */
    public void setStreetView(boolean on) {
        streetView = on;
    }

    /** Shows or hides zoom in/out buttons at the bottom centre. */
    public void setBuiltInZoomControls(boolean on) {
        if (on && zoomControls == null) {
            zoomControls = new ZoomControls(getContext());
            zoomControls.setOnZoomInClickListener(v -> zoomTo(zoomLevel + 1));
            zoomControls.setOnZoomOutClickListener(v -> zoomTo(zoomLevel - 1));
            addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, LayoutParams.BOTTOM_CENTER));
        } else if (!on && zoomControls != null) {
            removeView(zoomControls);
            zoomControls = null;
        }
    }

    void moveTo(GeoPoint point) {
        centerLatE6 = Math.max(-85000000, Math.min(85000000, point.getLatitudeE6()));
        centerLonE6 = point.getLongitudeE6();
        mapChanged();
    }

    int zoomTo(int level) {
        pendingLatSpanE6 = 0;
        pendingLonSpanE6 = 0;
        zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level));
        mapChanged();
        return zoomLevel;
    }

    void zoomToSpan(int latSpanE6, int lonSpanE6) {
        if (getWidth() == 0 || getHeight() == 0) {
            // Applied once the view has a size.
            pendingLatSpanE6 = latSpanE6;
            pendingLonSpanE6 = lonSpanE6;
            return;
        }
        int level = MAX_ZOOM;
        while (level > MIN_ZOOM) {
            zoomLevel = level;
            if (getLatitudeSpan() >= latSpanE6 && getLongitudeSpan() >= lonSpanE6) {
                break;
            }
            level--;
        }
        zoomTo(level);
    }

    private void mapChanged() {
        requestLayout();
        invalidate();
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, zoomLevel);
    }

    private static double mercatorX(int lonE6, double world) {
        return (lonE6 / 1e6 + 180.0) / 360.0 * world;
    }

    private static double mercatorY(int latE6, double world) {
        double lat = Math.toRadians(latE6 / 1e6);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && (pendingLatSpanE6 > 0 || pendingLonSpanE6 > 0)) {
            int lat = pendingLatSpanE6;
            int lon = pendingLonSpanE6;
            post(() -> zoomToSpan(lat, lon));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        long now = getDrawingTime();
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.draw(canvas, this, true, now);
        }
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.draw(canvas, this, false, now);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    GeoPoint center = projection.fromPixels(Math.round(getWidth() / 2f - (event.getX() - lastX)),
                            Math.round(getHeight() / 2f - (event.getY() - lastY)));
                    lastX = event.getX();
                    lastY = event.getY();
                    moveTo(center);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    GeoPoint tapped = projection.fromPixels(Math.round(event.getX()), Math.round(event.getY()));
                    for (int i = overlays.size() - 1; i >= 0; i--) {
                        if (overlays.get(i).onTap(tapped, this)) {
                            invalidate();
                            return true;
                        }
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Point pixel = new Point();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (child == zoomControls) {
                pixel.set(getWidth() / 2, getHeight());
            } else if (lp.mode == LayoutParams.MODE_MAP && lp.point != null) {
                projection.toPixels(lp.point, pixel);
                pixel.offset(lp.x, lp.y);
            } else {
                pixel.set(lp.x, lp.y);
            }
            int horizontal = lp.alignment & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = lp.alignment & Gravity.VERTICAL_GRAVITY_MASK;
            int left = pixel.x - (horizontal == Gravity.CENTER_HORIZONTAL ? width / 2 : horizontal == Gravity.RIGHT ? width : 0);
            int top = pixel.y - (vertical == Gravity.CENTER_VERTICAL ? height / 2 : vertical == Gravity.BOTTOM ? height : 0);
            child.layout(left, top, left + width, top + height);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, LayoutParams.TOP_LEFT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * Places a child either at a map point (MODE_MAP: the point's pixel plus x, y) or at view
     * pixels (MODE_VIEW: x, y); alignment says which part of the child sits there.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public static final int MODE_MAP = 0;
        public static final int MODE_VIEW = 1;
        public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;
        public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        public int mode;
        public GeoPoint point;
        public int x;
        public int y;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
            super(width, height);
            this.mode = MODE_MAP;
            this.point = point;
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }

        public LayoutParams(int width, int height, int x, int y, int alignment) {
            super(width, height);
            this.mode = MODE_VIEW;
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.mode = MODE_VIEW;
            this.alignment = TOP_LEFT;
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.mode = MODE_VIEW;
            this.alignment = TOP_LEFT;
        }
    }
}
