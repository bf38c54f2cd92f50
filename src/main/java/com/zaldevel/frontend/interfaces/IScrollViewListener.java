/*
 * Callback receiving the ScrollViewExt with four ints: new l and t, then old l and old t.
 */
package com.zaldevel.frontend.interfaces;

import com.zaldevel.utilities.ScrollViewExt;

public interface IScrollViewListener {
	void onScrollChanged(ScrollViewExt scrollView, int l, int t, int oldl,
			int oldt);
}
