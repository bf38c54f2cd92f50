/*
 * Declares an empty class with no fields or methods.
 */
package com.zaldevel.frontend.zoomable;

public class ZoomableDraweeView {
}
