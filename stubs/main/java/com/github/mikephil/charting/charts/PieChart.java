// Stand-in for MPAndroidChart's PieChart: draws its entries as slices (with hole, values, labels, legend) and reports tapped slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();
    private final Legend legend = new Legend();
    private final float density;
    private PieData data;
    private boolean usePercentValues;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private int highlightedIndex = -1;
    private OnChartValueSelectedListener selectionListener;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(13 * density);
        // Values and entry labels share this one white paint, whereas MPAndroidChart draws values
        // black by default and only entry labels white.
        textPaint.setColor(Color.WHITE);
    }

    public void setData(PieData data) {
        this.data = data;
        highlightedIndex = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra room around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left * density;
        extraTop = top * density;
        extraRight = right * density;
        extraBottom = bottom * density;
    }

    /** Kept as a setting: this stand-in offers no fling, so there is nothing to slow down. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Highlights the slices given (only the first counts in a pie); null clears the highlight. */
    public void highlightValues(Highlight[] highlights) {
        highlightedIndex = highlights == null || highlights.length == 0 ? -1 : (int) highlights[0].getX();
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    /** Angle in degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        // A negative angle stays negative here (-90 gives -90). MPAndroidChart normalizes it into
        // 0 to 360; drawing and sliceAt accept either.
        rotationAngle = angle % 360f;
        invalidate();
    }

    /** Kept as a setting: this stand-in does not turn the pie by dragging. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    private float legendHeight() {
        return legend.isEnabled() && data != null ? 20 * density : 0f;
    }

    private void computeCircleBox() {
        float left = getPaddingLeft() + extraLeft;
        float top = getPaddingTop() + extraTop;
        float right = getWidth() - getPaddingRight() - extraRight;
        float bottom = getHeight() - getPaddingBottom() - extraBottom - legendHeight();
        float diameter = Math.max(0f, Math.min(right - left, bottom - top));
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        circleBox.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, unlike MPAndroidChart, which writes its no-data
        // text in the view.
        if (data == null) {
            return;
        }
        computeCircleBox();
        PieDataSet set = data.getDataSet();
        float total = data.getYValueSum();
        float radius = circleBox.width() / 2f;
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float cx = circleBox.centerX();
        float cy = circleBox.centerY();
        float shift = 6 * density;
        float gapDegrees = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f;
            if (sweep > 0f) {
                slicePaint.setColor(set.getColor(i));
                float drawSweep = Math.max(0f, sweep - gapDegrees);
                RectF box = circleBox;
                if (i == highlightedIndex) {
                    box = new RectF(circleBox.left - shift, circleBox.top - shift, circleBox.right + shift, circleBox.bottom + shift);
                }
                canvas.drawArc(box, angle + gapDegrees / 2f, drawSweep, true, slicePaint);
                double middle = Math.toRadians(angle + sweep / 2f);
                float labelRadius = (radius + holeRadius) / 2f;
                float x = cx + (float) Math.cos(middle) * labelRadius;
                float y = cy + (float) Math.sin(middle) * labelRadius;
                Drawable icon = entry.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    int half = Math.round(10 * density);
                    icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                    icon.draw(canvas);
                }
                if (set.isDrawValuesEnabled()) {
                    float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                    canvas.drawText(data.getValueFormatter().getFormattedValue(value), x, y, textPaint);
                }
                if (drawEntryLabels && entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                    canvas.drawText(entry.getLabel(), x, y + textPaint.getTextSize(), textPaint);
                }
            }
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, slicePaint);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, slicePaint);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, set);
        }
    }

    /** One colour square per slice, with its label, along the bottom. */
    private void drawLegend(Canvas canvas, PieDataSet set) {
        float size = 8 * density;
        float x = getPaddingLeft() + extraLeft;
        float y = getHeight() - getPaddingBottom() - extraBottom - legendHeight() / 2f;
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(11 * density);
        labelPaint.setColor(Color.BLACK);
        for (int i = 0; i < set.getEntryCount(); i++) {
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, y - size / 2f, x + size, y + size / 2f, slicePaint);
            x += size + 4 * density;
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, y + labelPaint.getTextSize() / 3f, labelPaint);
                x += labelPaint.measureText(label);
            }
            x += 8 * density;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0 || index == highlightedIndex) {
                highlightedIndex = -1;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            } else {
                highlightedIndex = index;
                PieEntry entry = data.getDataSet().getEntryForIndex(index);
                if (selectionListener != null) {
                    selectionListener.onValueSelected(entry, new Highlight(index, entry.getValue(), 0));
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The slice under a point, or -1 outside the ring. */
    private int sliceAt(float x, float y) {
        computeCircleBox();
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float radius = circleBox.width() / 2f;
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float total = data.getYValueSum();
        // A tap inside the hole counts as a miss here and clears the highlight. MPAndroidChart
        // rejects only taps beyond the radius and selects the slice at that angle.
        if (distance > radius || distance < holeRadius || total <= 0f) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        PieDataSet set = data.getDataSet();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (angle < start) {
                return i;
            }
        }
        return -1;
    }
}
