/*
 * A ProgressBar that can be built in code or from layout attributes; show() only makes it visible
 * and leaves hiding it to callers.
 */
package com.zaldevel.frontend.uithirdparty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * An indeterminate loading indicator; show() makes it visible.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
