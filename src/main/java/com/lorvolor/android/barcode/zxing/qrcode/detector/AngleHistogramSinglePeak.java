/*
 * Pairs a histogram bin index with its smoothed value, and orders peaks either by value (natural
 * order and COMPARE_BY_VALUE) or by bin index (COMPARE_BY_ANGLE).
 */
package com.lorvolor.android.barcode.zxing.qrcode.detector;

import java.util.Comparator;

/**
 * A single peak of an angle histogram: the index of its bin and the bin's value.
 * Peaks are naturally ordered by value.
 */
public final class AngleHistogramSinglePeak implements Comparable<AngleHistogramSinglePeak> {

  public int whichBin;
  public float binVal;

  public AngleHistogramSinglePeak(int whichBin, float binVal)
  {
    this.whichBin = whichBin;
    this.binVal = binVal;
  }

  public boolean lessThan(AngleHistogramSinglePeak other) {
    return (this.binVal < other.binVal);
  }
    
  /**
   * Ascending by binVal; equal values compare as 0, so a stable sort keeps their insertion order.
   */
  @Override
  public int compareTo(AngleHistogramSinglePeak hsp2)
  {
    if (binVal < hsp2.binVal) return -1;
    if (binVal == hsp2.binVal) return 0;
    return 1;
  }
    
  public static Comparator<AngleHistogramSinglePeak> COMPARE_BY_VALUE = new Comparator<AngleHistogramSinglePeak>()
  {
    @Override
    public int compare(AngleHistogramSinglePeak hsp1, AngleHistogramSinglePeak hsp2)
    {
      if (hsp1.binVal < hsp2.binVal) return -1;
      if (hsp1.binVal == hsp2.binVal) return 0;        
      return 1;
    }
  };
    
  /**
   * Orders by bin index, which for the histogram means ascending angle from -π.
   */
  public static Comparator<AngleHistogramSinglePeak> COMPARE_BY_ANGLE = new Comparator<AngleHistogramSinglePeak>()
  {
    @Override
    public int compare(AngleHistogramSinglePeak hsp1, AngleHistogramSinglePeak hsp2)
    {
      if (hsp1.whichBin < hsp2.whichBin) return -1;
      if (hsp1.whichBin == hsp2.whichBin) return 0;        
      return 1;
    }
  };
}
