package com.lorvolor.android.barcode.zxing.qrcode.detector;

/**
 * nextSample writes row even when it returns false, so check the result first.
 */
public class RowSamplerData {
	public int row; //row of the bitmap to check next
}
