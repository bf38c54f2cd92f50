package com.lorvolor.android.barcode.zxing.qrcode.detector;

import java.util.Vector;

/**
 * A class to hold on to maximum values.
 *
 */
public final class AngleHistogramMaximumHolder {
  /**
   * findPeaks appends to this list and never clears it.
   */
  Vector<AngleHistogramMaximum> maxValues = new Vector<AngleHistogramMaximum>();
}
