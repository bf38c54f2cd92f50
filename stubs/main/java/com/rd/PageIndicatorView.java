// Stand-in for com.rd.PageIndicatorView: draws one dot per page and highlights the selected one.
package com.rd;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View {

    private static final long ANIMATION_DURATION = 350;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private final int spacing;
    private int count = 3;
    private int selection;
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#33ffffff");
    private AnimationType animationType = AnimationType.NONE;
    /** Where the highlight is drawn, in dot positions; between two dots while sliding. */
    private float highlightPosition;
    private ValueAnimator animator;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs are not read, so layout XML attributes have no effect, unlike the library,
        // whose view takes its count, radius, colours and animation type from them.
        float density = context.getResources().getDisplayMetrics().density;
        radius = Math.round(6 * density);
        spacing = Math.round(8 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCount(int count) {
        if (count < 0 || this.count == count) {
            return;
        }
        this.count = count;
        if (selection > count - 1) {
            jumpTo(Math.max(0, count - 1));
        }
        requestLayout();
        invalidate();
    }

    /** Selects the dot of the given page; out-of-range values are clamped. */
    public void setSelection(int position) {
        position = Math.max(0, Math.min(position, count - 1));
        if (position == selection) {
            return;
        }
        selection = position;
        if (animationType == AnimationType.SLIDE) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(highlightPosition, position);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(a -> {
                highlightPosition = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            jumpTo(position);
        }
    }

    /** Same as setSelection(int). */
    public void setSelected(int position) {
        setSelection(position);
    }

    private void jumpTo(int position) {
        if (animator != null) {
            animator.cancel();
        }
        selection = position;
        highlightPosition = position;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setAnimationType(AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count > 0 ? count * 2 * radius + (count - 1) * spacing : 0;
        width += getPaddingLeft() + getPaddingRight();
        int height = 2 * radius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        int rowWidth = count * 2 * radius + (count - 1) * spacing;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + Math.max(0, (contentWidth - rowWidth) / 2f);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(unselectedColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + radius + i * (2 * radius + spacing), cy, radius, paint);
        }
        paint.setColor(selectedColor);
        canvas.drawCircle(left + radius + highlightPosition * (2 * radius + spacing), cy, radius, paint);
    }
}
