package com.lorvolor.android.barcode.zxing.qrcode.detector;

import com.lorvolor.android.barcode.zxing.ResultPoint;

/**
 * <p>Encapsulates an alignment pattern, which are the smaller square patterns found in
 * all but the simplest QR Codes.</p>
 *
 */
public final class AlignmentPattern extends ResultPoint {

  private final float estimatedModuleSize;
  private final float estimatedModuleSizeY; 

  AlignmentPattern(float posX, float posY, float estimatedModuleSize, float estimatedModuleSizeY) {
    super(posX, posY);
    this.estimatedModuleSize = estimatedModuleSize;
    this.estimatedModuleSizeY = estimatedModuleSizeY;
  }

  /**
   * <p>Determines if this alignment pattern "about equals" an alignment pattern at the stated
   * position and size -- meaning, it is at nearly the same center with nearly the same size.</p>
   */
  boolean aboutEquals(float moduleSize, float i, float j) {
    // The i offset is measured against Y and the j offset against X, so callers pass the row
    // before the column; both must lie within one module size of this center.
    if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
      float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
      // Sizes match if they differ by at most one pixel or by at most the stored estimate, so an
      // estimate of 4 accepts any size up to 8.
      return moduleSizeDiff <= 1.0f || moduleSizeDiff / estimatedModuleSize <= 1.0f;
    }
    return false;
  }

  public float getEstimatedModuleSize() {
    return estimatedModuleSize;
  }
  
  public float getEstimatedModuleSizeY() {
    return estimatedModuleSizeY;
  }
}
