// Stand-in for the EasyDialog tooltip library (not served): shows the given view in a PopupWindow above or below an anchor view.
package com.michael.easydialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyDialog {

    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_BOTTOM = 1;

    private final Context context;
    private View layout;
    private View attachedView;
    private int backgroundColor = Color.WHITE;
    private int outsideColor = Color.TRANSPARENT;
    private int gravity = GRAVITY_BOTTOM;
    private boolean touchOutsideDismiss = true;
    private boolean matchParent;
    private int marginLeft, marginRight;

    public EasyDialog(Context context) {
        this.context = context;
    }

    public EasyDialog setLayout(View layout) {
        this.layout = layout;
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public EasyDialog setLocationByAttachedView(View attachedView) {
        this.attachedView = attachedView;
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        this.touchOutsideDismiss = touchOutsideDismiss;
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public EasyDialog setMarginLeftAndRight(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public EasyDialog setOutsideColor(int color) {
        outsideColor = color;
        return this;
    }

    /** The popup covers the window in the outside colour; the layout sits in its box against the attached view. */
    public EasyDialog show() {
        // Unlike the library, no pointer triangle is drawn towards the attached view. Any gravity
        // other than GRAVITY_TOP puts the box below the view.
        FrameLayout outside = new FrameLayout(context);
        outside.setBackgroundColor(outsideColor);
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(backgroundColor);
        box.setClickable(true);
        box.addView(layout);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = marginLeft;
        params.rightMargin = marginRight;
        int[] location = new int[2];
        attachedView.getLocationInWindow(location);
        if (gravity == GRAVITY_TOP) {
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = attachedView.getRootView().getHeight() - location[1];
        } else {
            params.topMargin = location[1] + attachedView.getHeight();
        }
        outside.addView(box, params);

        final PopupWindow popupWindow = new PopupWindow(outside, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchOutsideDismiss) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.showAtLocation(attachedView, Gravity.NO_GRAVITY, 0, 0);
        return this;
    }
}
