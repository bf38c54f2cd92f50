package com.lorvolor.android.barcode.zxing.qrcode.detector;

/**
 * Holds the position, intensity, angle and identifier of the strongest pixel
 * found in an angle histogram bin.
 */
public final class AngleHistogramMaximum {

  public int x;
  public int y;
  /**
   * Starts at zero, so only positive intensities replace the stored pixel.
   */
  public float intensity;
  public float angle;
  public int theId;
}
