/*
 * Searches a binary image for one QR alignment pattern near an estimated position, given two axis
 * vectors whose lengths serve as the horizontal and vertical module sizes. find scans up to eight
 * parallel lines, each spanning three horizontal-axis vectors either side of the estimate and
 * shifted alternately above and below it along the vertical axis, and stops at the first line that
 * yields a pattern. Along each line a Bresenham walk feeds pixels to an AlignmentStateCounter.
 * Each white-black-white run of near-equal lengths is re-centred by convergeOnCenter, then checked
 * by gatherPerpendicularData for the same run profile across the line. It must also show similar
 * module sizes in both directions and pass a ring test. The small inner classes act as
 * out-parameters for the helper methods.
 */
package com.lorvolor.android.barcode.zxing.qrcode.detector;

import com.lorvolor.android.barcode.zxing.DebugInfo;
import com.lorvolor.android.barcode.zxing.common.BitMatrix;
import com.lorvolor.android.barcode.zxing.qrcode.Point3D;

/**
 * <p>This class attempts to find alignment patterns in a QR Code. Alignment patterns look like finder
 * patterns but are smaller and appear at regular intervals throughout the image.</p>
 *
 */
final class AlignmentPatternFinder {
  
  private final BitMatrix image;
  /**
   * Estimated alignment centre in image x and y, around which find builds its scan lines.
   */
  private float estAlignmentX_;
  private float estAlignmentY_;  
  /**
   * Module sizes in pixels, set in find from the lengths of hAxis_ and vAxis_; they hold no value
   * until find runs.
   */
  float modSizeX;  
  float modSizeY;  
  /**
   * Axis vectors of the code grid: find scans along hAxis_ and shifts lines along vAxis_, and the
   * perpendicular check and ring test use their directions.
   */
  private Point3D hAxis_;
  private Point3D vAxis_;
  private DebugInfo debugInfo;
  
  /**
   * Out-parameter holder for the refined row and column centre from recalcCenter.
   */
  private class recalcCenterData {
    public float newCenterI;
    public float newCenterJ;
    public recalcCenterData() {
    }
  }
  
  private class convergeOnCenterData {    
    //input/output param
    public float centerI;
    public float centerJ;    
    public convergeOnCenterData() {
    }
  }
  
  /**
   * Out-parameter holder for the total run length from centerFromEnd.
   */
  private class centerFromEndData {    
    public float size;
    public centerFromEndData() {
    }
  }

  /**
   * <p>Creates a finder that will look around an estimated position for an alignment pattern.</p>
   *
   * @param image image to search
   */
  AlignmentPatternFinder(BitMatrix image, float estAlignmentX_, float estAlignmentY_,
                         Point3D hAxis_, Point3D vAxis_, DebugInfo debugInfo) {
    this.image = image;
    this.estAlignmentX_ = estAlignmentX_;
    this.estAlignmentY_ = estAlignmentY_;
    this.hAxis_ = hAxis_;
    this.vAxis_ = vAxis_;
    this.debugInfo = debugInfo;
  }

  /**
   * <p>This method attempts to find the alignment pattern near the estimated position by
   * scanning lines along the horizontal axis.</p>
   *
   * @return {@link AlignmentPattern} if found, otherwise null
   */
  AlignmentPattern find() {
    AlignmentPattern result = null;
    
    Point3D estimatedPos = new Point3D(estAlignmentX_, estAlignmentY_);
    Point3D startP = estimatedPos.copy();    
    // The base scan line runs from three horizontal-axis vectors before the estimate to three
    // after it, so it spans about six modules.
    Point3D hAxisLine = hAxis_.multiplyNew(3.0f);
    startP.minusSelf(hAxisLine);
    Point3D endP = estimatedPos.copy();
    endP.plusSelf(hAxisLine);
    modSizeX = hAxis_.mag();
    modSizeY = vAxis_.mag();    
    
    // The first pass uses the unshifted line; later passes move further from the estimate, and the
    // first line that yields a pattern ends the search.
    for (int i = 0; i < 8; ++i) 
    {
      Point3D _startP;
      Point3D _endP;
      if (i > 0) 
      {       
        // (i + 1) / 2 is an integer quotient taken before the sign, so i = 1..7 shift the line by
        // -0.5, +0.5, -1, +1, -1.5, +1.5 and -2 vertical-axis vectors.
        float p = i % 2 == 0 ? 1.0f : -1.0f;
        float step = (i + 1) / 2 * p;        
        Point3D vAxisLine = vAxis_.multiplyNew(step/2);        
        _startP = startP.copy();
        _startP.plusSelf(vAxisLine);
        _endP = endP.copy();
        _endP.plusSelf(vAxisLine);
      }
      else
      {
        _startP = startP.copy();
        _endP = endP.copy();
      }
      // Adding 0.5 before the int cast rounds non-negative endpoint coordinates to the nearest
      // pixel.
      result = traverseLineFindPattern((int)(_startP.x + 0.5f), (int)(_startP.y + 0.5),
                                       (int)(_endP.x + 0.5f), (int)(_endP.y + 0.5f), (int)(modSizeX * 1.5f),
                                       (int)(modSizeY * 1.5f));
      if (result != null)
        break;
    }
    return result;
  }

  /**
   * Returns the centre of the black run in a white-black-white triple that ends at end, and stores
   * the total run length times mul in data.size; e.g. counts {3,3,3} with end 20 and mul 1 give
   * size 9 and centre 20 - 3 - 1.5 = 15.5.
   */
  private static float centerFromEnd(int[] stateCount, int end, int mul, centerFromEndData data) {
    data.size = (stateCount[0] + stateCount[1] + stateCount[2]) * mul;
    return end - (float) stateCount[2] * mul - (float) mul * stateCount[1] / 2.0f;
  }
  
  /**
   * Accepts three runs only if none is zero and each differs from their mean by less than err
   * times that mean; e.g. {4,5,3} has mean 4, and with err 0.8 the allowed deviation is 3.2, so
   * all three pass.
   */
  private boolean foundPattern1D(int[] stateCount, float err) {
    int j;
    int totalModuleSize = 0;
    for (j = 0; j < 3; j++) 
    {
      if (stateCount[j] == 0)
        return false;
      totalModuleSize += stateCount[j];
    }

    float moduleSize = (float) totalModuleSize / 3.0f;
    float maxVariance = moduleSize * err;

    return 
        (float) Math.abs(moduleSize - stateCount[0]) < maxVariance
            && (float) Math.abs(moduleSize - stateCount[1]) < maxVariance
                  && (float) Math.abs(moduleSize - stateCount[2])  < maxVariance;
  }

  /**
   * True when the two values differ by more than fraction of the larger one; e.g. 3 and 4 differ
   * by 0.25 of 4, which does not exceed 0.4.
   */
  private boolean exceedsFraction(float v1, float v2, float fraction) {
    float tmp = (float) Math.abs(v1 - v2) / Math.max(v1, v2);
    return tmp > fraction;
  }

  //  HAS TO BE BINARY
  private boolean recalcCenter(int startI, int startJ, int mul, recalcCenterData data) {
    // startI is a row and startJ a column, while image.get takes x then y; a white start pixel
    // leaves no run to measure.
    if (!image.get(startJ, startI))
      return false;
    
    // Walk up to the first white pixel above the run, giving up at row 0, then walk down to the
    // first white pixel below it, giving up at the bottom edge.
    int top_i = startI;
    while (image.get(startJ, top_i)) {
      if (--top_i <= 0)
        return false;
    }
    while (true) {
      if (image.get(startJ, startI))
        ++startI;
      else
        break;
      if (startI >= image.getHeight())
        return false;
    }
      
    // The row centre is the midpoint of those two white pixels; e.g. whites at rows 10 and 16 give
    // 13.
    data.newCenterI = (float)(top_i + startI) / 2.0f;
    if (!image.get(startJ, (int)data.newCenterI))
      return false;
    
    // The same two-sided walk is repeated horizontally on the new centre row to get the column
    // midpoint.
    int left_j = startJ;
    while (image.get(left_j, (int)data.newCenterI)) {
      if (--left_j <= 0)
        return false;
    }
    while (true) {
      if (image.get(startJ, (int)data.newCenterI))
        ++startJ;
      else
        break;
      if (startJ >= image.getWidth())
        return false;
    }

    data.newCenterJ = (float)(left_j + startJ) / 2.0f;
    
    return true;    
  }
  
  /**
   * Re-centres three times, rounding the current estimate to a pixel each time, because each
   * horizontal walk runs on the row found in the same pass. If a pass fails, data keeps the values
   * from the last successful pass.
   */
  private boolean convergeOnCenter(convergeOnCenterData data) {
    final int CENTER_CONVERGE_ITER = 3;
    for (int i = 0; i < CENTER_CONVERGE_ITER; ++i) {      
      recalcCenterData recalc_data = new recalcCenterData();      
      if (!recalcCenter((int)(data.centerI + 0.5f), (int)(data.centerJ + 0.5f), 1, recalc_data))
        return false;     
      data.centerI = recalc_data.newCenterI;
      data.centerJ = recalc_data.newCenterJ;
    }
    return true;
    
  }
  
  /**
   * Samples the border of a 5 by 5 module grid around center along the normalised axes; with
   * threshold 0.8, at least 13 of the 16 samples must be black, since 12/16 is only 0.75.
   */
  private boolean patternPassesRingTest(Point3D center, float modSizeX, float modSizeY, float threshold)
  {
    Point3D hAxisDir = hAxis_.normalizeNew();
    Point3D vAxisDir = vAxis_.normalizeNew();
    int blackCount = 0;
    // sample the 16 points of the ring two modules away from the center
    for (int u = -2; u <= 2; ++u)
    {
      for (int v = -2; v <= 2; ++v)
      {
        if (u == -2 || u == 2 || v == -2 || v == 2)
        {
          Point3D p = center.copy();
          Point3D a = hAxisDir.multiplyNew(u * modSizeX);
          Point3D b = vAxisDir.multiplyNew(v * modSizeY);
          p.plusSelf(a);
          p.plusSelf(b);
          if (image.get((int)p.x, (int)p.y))
            ++blackCount;
        }
      }
    }
    return blackCount / 16.0f > threshold;
  }

  private AlignmentPattern traverseLineFindPattern(int fromX, int fromY, int toX, int toY,
                                                   int pixSteps, int perpSteps) {
    final float MODULE_DIFF_ERR_RATIO = 0.4f;
    final float PATTERN_PRECISION = 0.8f;
    final float RING_TEST_PRECISION = 0.8f;
        
    // Tracks white and black runs along the line; pixels are fed as 1 for black and 0 for white.
    AlignmentStateCounter stateCounter = new AlignmentStateCounter();
    Point3D _start = new Point3D(fromX, fromY);
    Point3D _end = new Point3D(toX, toY);
    Point3D _startEnd = _end.minusNew(_start);  
    float startEndLen = _startEnd.length();
    
    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    
    // A zero-length line has no pixels to scan.
    if (dx == 0 && dy == 0)
      return null;
    
    int x = fromX;
    int y = fromY;
    int stepX = 0;
    int stepY = 0;

    if (fromX < toX)
      stepX = 1;
    else
      stepX = -1;
    if (fromY < toY)
      stepY = 1;
    else
      stepY = -1;
    
    // Bresenham walk: err starts at dx - dy and is adjusted each step so that x, y or both advance
    // along the straight line; the loop stops on reaching the endpoint, so that pixel itself is
    // never sampled.
    int err = dx - dy;

    for (int step = 0; x != toX || y != toY; ++step) {
      // Leaving the image abandons the whole line rather than clipping it.
      if (!(x >= 0 && y >= 0 && x < image.getWidth() && y < image.getHeight()))
        return null;
      
      boolean isBlack = image.get(x, y);
      
      // visitPixel returns true on the first black pixel after a white-black-white sequence, so
      // the current pixel lies just past the candidate.
      if (stateCounter.visitPixel(isBlack ? 1 : 0)) {
        int[] stateCount = stateCounter.getStateCount();
        if (foundPattern1D(stateCount, PATTERN_PRECISION)) {
          centerFromEndData cfe_data = new centerFromEndData();          
          // Only the size is used here: the pattern width in Bresenham steps.
          centerFromEnd(stateCount, step, 1, cfe_data);
          float patternLength = cfe_data.size;
          
          // Each step moves one pixel along the longer axis, so the Euclidean length per step is
          // the line length over max(dx, dy); e.g. dx 30 and dy 10 give about 31.62 / 30 = 1.054.
          float modSizeRatio = dx < dy 
              ? (float)Math.sqrt(dx*dx + dy*dy)/dy 
              : (float)Math.sqrt(dx*dx + dy*dy)/dx;
          patternLength *= modSizeRatio;
          
          Point3D pxSpot = new Point3D(x,y);
          // Moving back along the line by half the pattern plus one step, the step accounting for
          // the black pixel that triggered detection, reaches the pattern's middle.
          Point3D centerOffset = _startEnd.multiplyNew((patternLength/2 + modSizeRatio)/startEndLen);
          pxSpot.minusSelf(centerOffset);
          
          // convergeOnCenter works in row and column order, so y goes into centerI and x into
          // centerJ, and they are swapped back afterwards.
          convergeOnCenterData loc_data = new convergeOnCenterData();
          loc_data.centerI = pxSpot.y;
          loc_data.centerJ = pxSpot.x;
          convergeOnCenter(loc_data);
          pxSpot.y = loc_data.centerI;
          pxSpot.x = loc_data.centerJ;
          
          AlignmentStateCounter stateCounter2 = new AlignmentStateCounter();
          
          Point3D alignment_up   = vAxis_.normalizeNew();          
          // Scaling the unit vertical direction by 1000 gives integer Bresenham deltas that keep
          // its slope, e.g. (0.6, 0.8) becomes 600 and 800; the step signs come from vAxis_
          // separately.
          int iStepUp = (int)(1000.0f * alignment_up.x);
          int jStepUp = (int)(1000.0f * alignment_up.y);        

          int iStep = 0, jStep = 0;
          if (vAxis_.x > 0.0f)
            iStep = 1;
          else
            iStep = -1;
          if (vAxis_.y > 0.0f)
            jStep = 1;
          else
            jStep = -1;         
          
          int[] gather_data = new int[2];
                    
          //up
          if (gatherPerpendicularData((int)pxSpot.x, (int)pxSpot.y, iStepUp, jStepUp, 
                                       iStep, jStep, gather_data, (int)(patternLength))) 
          {
            // The upward black run fills the middle count and its white run the first count,
            // building a white-black-white triple across the line.
            stateCounter2.getStateCount()[1] = gather_data[0];
            stateCounter2.getStateCount()[0] = gather_data[1];

            //down
            if (gatherPerpendicularData((int)pxSpot.x, (int)pxSpot.y, iStepUp, jStepUp,
                                         -iStep, -jStep, gather_data, (int)(patternLength))) 
            {
              // The centre pixel was counted in both walks, so one is subtracted from the combined
              // black run.
              stateCounter2.getStateCount()[1] += gather_data[0] - 1;
              stateCounter2.getStateCount()[2] = gather_data[1];

              int[] stateCount2 = stateCounter2.getStateCount();
              if (foundPattern1D(stateCount2, PATTERN_PRECISION)) {
                centerFromEndData cfe_data2 = new centerFromEndData();
                // The end argument only affects the centre, which is discarded, so only the size
                // matters here.
                centerFromEnd(stateCount2, 1000, 1, cfe_data2);
                float perpLength = cfe_data2.size;
                perpLength *= modSizeRatio;

                // A pattern spans three modules in each direction, so a third of each length is
                // the module size there; sizes that differ by more than 40% of the larger are
                // rejected.
                float fMSX = patternLength/3;
                float fMSY = perpLength/3;
                if (!exceedsFraction(fMSX, fMSY, MODULE_DIFF_ERR_RATIO)) {
                  if (patternPassesRingTest(pxSpot, fMSX, fMSY, RING_TEST_PRECISION)) {
                    return new AlignmentPattern(pxSpot.x, pxSpot.y, fMSX, fMSY);
                  }
                }
              }
            }
          }
        }
        // After a rejected candidate the last white run becomes the first run and the current
        // black pixel starts the next one, so overlapping candidates along the line are still
        // found.
        stateCounter.rollBack();
      }
           
      int e2 = 2 * err;
      if (e2 > -dy) {
        err = err - dy;
        x += stepX;
      }
      if (e2 < dx) {
        err = err + dx;
        y += stepY;
      }
    }
    
    return null;
  }
  
  /**
   * Walks from (_i, _j), with _i as x and _j as y, counting the black run and then the white run
   * after it, and returns true on the black pixel that ends the white run. It returns false if the
   * start pixel is white, the walk leaves the image or max_patt_step pixels are visited first. A
   * max_patt_step of zero or less never matches the counter, so the walk then runs to the image
   * edge.
   */
  private boolean gatherPerpendicularData(int _i, int _j, int iStepUp, int jStepUp,
                                          int iStep, int jStep, int[] gather_data, int max_patt_step) {
    
    int state = 0;
    gather_data[0] = 0; //counts internal frame
    gather_data[1] = 0; //counts outside frame
      
    int i = _i;
    int j = _j;
    
    // line direction comes from iStep/jStep, so the deltas are magnitudes
    int dx = Math.abs(iStepUp);
    int dy = Math.abs(jStepUp); 
    int err = dx - dy;
    
    int step = 0;
    while (true) {
      if (!(i >= 0 && j >= 0 && i < image.getWidth() && j < image.getHeight()))
        break;
      
      boolean is_black1 = image.get(i, j);
      if (is_black1) {
        if (state == 0)
          ++gather_data[state];
        else
          if (state == 1)
            return true;
      }
      else {
        if (state == 0) {
          if (gather_data[0] == 0)
            return false;
          ++state;
          ++gather_data[state];
        }
        else
          if (state == 1)
            ++gather_data[state];
      }
      
      ++step;
      if (step == max_patt_step)
        return false;
      
      int e2 = 2 * err;
      if (e2 > -dy) {
        err = err - dy;
        i += iStep;
      }
      if (e2 < dx) {
        err = err + dx;
        j += jStep;
      }        
    }
    return false;
  }
}
