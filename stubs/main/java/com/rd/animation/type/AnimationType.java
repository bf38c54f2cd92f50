// Stand-in for PageIndicatorView's AnimationType: how the highlight moves to a newly selected dot.
package com.rd.animation.type;

public enum AnimationType {
    /** The highlight jumps to the new dot. */
    NONE,
    /** The highlight slides along the row to the new dot. */
    SLIDE
}
