// Stand-in for the circular floating action menu (1.0.x API plus Builder.setArrayRadius and a Context builder): lays the sub-action buttons on an arc around the main button and opens/closes on its click.
package com.oguzdev.circularfloatingactionmenu.library;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oguzdev.circularfloatingactionmenu.library.animation.MenuAnimationHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-action views are added to the activity's content frame (android.R.id.content of the
 * main view's window) while the menu is open. Item i sits at angle start + i * (end - start) /
 * (n - 1) (n for a full circle or one item), at radius radii[i] (the default radius past the
 * array's end), measured from the main view's centre; angles in degrees, clockwise from 3
 * o'clock, so -90 is straight up.
 */
public class FloatingActionMenu {

    private final View mainActionView;
    private final int startAngle;
    private final int endAngle;
    private final int defaultRadius;
    private final int[] radii;
    private final List<Item> subActionItems;
    private final MenuAnimationHandler animationHandler;
    private final MenuStateChangeListener stateChangeListener;
    private boolean open;

    FloatingActionMenu(View mainActionView, int startAngle, int endAngle, int defaultRadius, int[] radii,
                       List<Item> subActionItems, MenuAnimationHandler animationHandler,
                       MenuStateChangeListener stateChangeListener) {
        this.mainActionView = mainActionView;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.defaultRadius = defaultRadius;
        this.radii = radii;
        this.subActionItems = subActionItems;
        this.animationHandler = animationHandler;
        this.stateChangeListener = stateChangeListener;
        mainActionView.setClickable(true);
        mainActionView.setOnClickListener(v -> toggle(true));
        if (animationHandler != null) {
            animationHandler.setMenu(this);
        }
    }

    public void open(boolean animated) {
        Point center = calculateItemPositions();
        boolean animate = animated && animationHandler != null;
        if (animate && animationHandler.isAnimating()) {
            return;
        }
        for (Item item : subActionItems) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item.width, item.height, Gravity.TOP | Gravity.LEFT);
            if (animate) {
                // Animations start from the main view's centre.
                params.setMargins(center.x - item.width / 2, center.y - item.height / 2, 0, 0);
            } else {
                params.setMargins(item.x, item.y, 0, 0);
            }
            addViewToCurrentContainer(item.view, params);
        }
        if (animate) {
            animationHandler.animateMenuOpening(center);
        }
        open = true;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpened(this);
        }
    }

    public void close(boolean animated) {
        if (animated && animationHandler != null) {
            if (animationHandler.isAnimating()) {
                return;
            }
            animationHandler.animateMenuClosing(getActionViewCenter());
        } else {
            for (Item item : subActionItems) {
                removeViewFromCurrentContainer(item.view);
            }
        }
        open = false;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClosed(this);
        }
    }

    public void toggle(boolean animated) {
        if (open) {
            close(animated);
        } else {
            open(animated);
        }
    }

    public boolean isOpen() {
        return open;
    }

    public List<Item> getSubActionItems() {
        return subActionItems;
    }

    /** Centre of the main view in the content frame's coordinates. */
    public Point getActionViewCenter() {
        int[] main = new int[2];
        int[] container = new int[2];
        mainActionView.getLocationInWindow(main);
        getContainer().getLocationInWindow(container);
        return new Point(main[0] - container[0] + mainActionView.getWidth() / 2,
                main[1] - container[1] + mainActionView.getHeight() / 2);
    }

    private Point calculateItemPositions() {
        Point center = getActionViewCenter();
        int count = subActionItems.size();
        int divisor = Math.abs(endAngle - startAngle) >= 360 || count <= 1 ? count : count - 1;
        for (int i = 0; i < count; i++) {
            Item item = subActionItems.get(i);
            if (item.width == 0 || item.height == 0) {
                item.view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                item.width = item.view.getMeasuredWidth();
                item.height = item.view.getMeasuredHeight();
            }
            double angle = Math.toRadians(startAngle + (divisor == 0 ? 0 : i * (endAngle - startAngle) / (double) divisor));
            int radius = radii != null && i < radii.length ? radii[i] : defaultRadius;
            item.x = center.x + (int) Math.round(radius * Math.cos(angle)) - item.width / 2;
            item.y = center.y + (int) Math.round(radius * Math.sin(angle)) - item.height / 2;
        }
        return center;
    }

    private ViewGroup getContainer() {
        return (ViewGroup) mainActionView.getRootView().findViewById(android.R.id.content);
    }

    public void addViewToCurrentContainer(View view, ViewGroup.LayoutParams layoutParams) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        getContainer().addView(view, layoutParams);
    }

    public void removeViewFromCurrentContainer(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** A sub-action view with its place on the arc (top-left corner, in the content frame). */
    public static class Item {
        public int x;
        public int y;
        public int width;
        public int height;
        public View view;

        public Item(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }
    }

    public interface MenuStateChangeListener {
        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    public static class Builder {

        private final int defaultRadius;
        private final List<Item> subActionItems = new ArrayList<>();
        private int startAngle = 180;
        private int endAngle = 270;
        private int[] radii;
        private View actionView;
        /**
         * The handler stays null unless one is set, so menus open and close without animation,
         * unlike the library's Builder, which starts with a default animation handler.
         */
        private MenuAnimationHandler animationHandler;
        private MenuStateChangeListener stateChangeListener;

        public Builder(Context context) {
            defaultRadius = Math.round(100 * context.getResources().getDisplayMetrics().density);
        }

        public Builder setStartAngle(int startAngle) {
            this.startAngle = startAngle;
            return this;
        }

        public Builder setEndAngle(int endAngle) {
            this.endAngle = endAngle;
            return this;
        }

        /** One radius per item, in pixels; null keeps the default radius for all. */
        public Builder setArrayRadius(int[] radii) {
            this.radii = radii;
            return this;
        }

        public Builder addSubActionView(View subActionView) {
            ViewGroup.LayoutParams params = subActionView.getLayoutParams();
            int width = params != null && params.width > 0 ? params.width : 0;
            int height = params != null && params.height > 0 ? params.height : 0;
            subActionItems.add(new Item(subActionView, width, height));
            return this;
        }

        public Builder setAnimationHandler(MenuAnimationHandler animationHandler) {
            this.animationHandler = animationHandler;
            return this;
        }

        public Builder setStateChangeListener(MenuStateChangeListener listener) {
            this.stateChangeListener = listener;
            return this;
        }

        public Builder attachTo(View actionView) {
            this.actionView = actionView;
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(actionView, startAngle, endAngle, defaultRadius, radii,
                    subActionItems, animationHandler, stateChangeListener);
        }
    }
}
