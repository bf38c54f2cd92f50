/*
 * Output of LineFitter.calcAB; flipped means the line was fitted as x against y.
 */
package com.lorvolor.android.barcode.zxing.qrcode.detector;

public final class LineFitterHolder {
	float a; // intercept
	float b; // slope
	boolean flipped;
}
