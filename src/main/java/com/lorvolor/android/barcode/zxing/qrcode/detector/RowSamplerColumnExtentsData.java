/*
 * Column range set by RowSamplerMiddle.getColExtents, leaving out borderFrac of the width on each
 * side.
 */
package com.lorvolor.android.barcode.zxing.qrcode.detector;

public class RowSamplerColumnExtentsData {
	public int colStart;
	public int colEnd;
}
