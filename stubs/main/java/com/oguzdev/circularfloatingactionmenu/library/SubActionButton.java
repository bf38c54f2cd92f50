// Stand-in for the circular floating action menu's SubActionButton: a frame holding one item's content view.
package com.oguzdev.circularfloatingactionmenu.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SubActionButton extends FrameLayout {

    SubActionButton(Context context, FrameLayout.LayoutParams layoutParams, Drawable backgroundDrawable, View contentView) {
        super(context);
        setLayoutParams(layoutParams);
        // A null background leaves the button with none here, whereas the library falls back to
        // its own themed sub-action button drawable.
        setBackground(backgroundDrawable);
        if (contentView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            int margin = Math.round(8 * context.getResources().getDisplayMetrics().density);
            params.setMargins(margin, margin, margin, margin);
            contentView.setClickable(false);
            if (contentView.getParent() instanceof FrameLayout) {
                ((FrameLayout) contentView.getParent()).removeView(contentView);
            }
            addView(contentView, params);
        }
        setClickable(true);
    }

    public static class Builder {

        private final Context context;
        private FrameLayout.LayoutParams layoutParams;
        private Drawable backgroundDrawable;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
            int size = Math.round(60 * context.getResources().getDisplayMetrics().density);
            layoutParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.LEFT);
        }

        public Builder setLayoutParams(FrameLayout.LayoutParams params) {
            this.layoutParams = params;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public SubActionButton build() {
            return new SubActionButton(context, layoutParams, backgroundDrawable, contentView);
        }
    }
}
