package com.lorvolor.android.barcode.zxing.qrcode.detector;

/**
 * <p>Compares {@link FinderPattern}s by how close their module size is to the average module size.</p>
 *
 */
public final class ClosestToAverageComparator {
  private float averageModuleSize;

  public ClosestToAverageComparator (float averageModuleSize)
  {
    this.averageModuleSize = averageModuleSize;
  }
  
  // This comparator is used to distinguish between two FinderPatterns based on
  // their distance from the average module size.
  public int compare(FinderPattern o1, FinderPattern o2) {
    // Returns 1 only when o1's value is strictly closer to the average than o2's, and 0 otherwise;
    // it never returns a negative value.
    float value = Math.abs(o1.getModA() - averageModuleSize) - Math.abs(o2
        .getModA() - averageModuleSize);    
    return value < 0.0f ? 1 : 0;
  }
}
