package com.lorvolor.android.barcode.zxing.qrcode.detector;

import com.lorvolor.android.barcode.zxing.DebugInfo;
import com.lorvolor.android.barcode.zxing.DecodeHintType;
import com.lorvolor.android.barcode.zxing.HTMLDebugOutput;
import com.lorvolor.android.barcode.zxing.NotFoundException;
import com.lorvolor.android.barcode.zxing.ResultPoint;
import com.lorvolor.android.barcode.zxing.ResultPointCallback;
import com.lorvolor.android.barcode.zxing.common.BitMatrix;
import com.lorvolor.android.barcode.zxing.common.Comparator;
import com.lorvolor.android.barcode.zxing.qrcode.Point3D;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

// The FinderPatternFinder finds finder patterns
// in a BitMatrix. Finder patterns are the square
// markers at three corners of a QR Code.

public class FinderPatternFinder {

  static float AngleCloseEnough = 0.08726647f;
  private static final int CENTER_QUORUM = 2;
  private static final int INTEGER_MATH_SHIFT = 8;
  protected static final int MIN_SKIP = 3; // 1 pixel/module times 3 modules/center
  protected static final int MAX_MODULES = 57; // support up to version 10 for mobile clients
  private static final int MaxModuleBetweenTargets = 70;
  // how much we tune the modulsize on and off
  static float PixelCloseEnough = 2.0f;

  final int PATTERNDIR_DIR_N;
  final int PATTERNDIR_DIR_E;
  final int PATTERNDIR_DIR_S;
  final int PATTERNDIR_DIR_W;

  private final BitMatrix image;
  private final Vector<FinderPattern> possibleCenters;

  private boolean hasSkipped;
  private final int[] crossCheckStateCount;
  private final ResultPointCallback resultPointCallback;
  private HTMLDebugOutput htmlOut;
  private DebugInfo debugInfo;
  private Set<Integer> failures;


  /**
   * <p>Creates a finder that will search the image for three finder patterns.</p>
   *
   * @param image image to search
   */
  public FinderPatternFinder(BitMatrix image) {
    this(image, null);
  }

  public FinderPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
    PATTERNDIR_DIR_N = 0;
    PATTERNDIR_DIR_E = 1;
    PATTERNDIR_DIR_S = 2;
    PATTERNDIR_DIR_W = 3;
    this.image = image;
    this.possibleCenters = new Vector<FinderPattern>();
    this.crossCheckStateCount = new int[5];
    this.resultPointCallback = resultPointCallback;
    this.htmlOut = null;
    this.debugInfo = null;
    failures = new HashSet<Integer>();
  }

  /**
   * <p>Creates a finder that will search the image for three finder patterns.</p>
   *
   * @param image image to search
   * @param debug debug output
   * @param info debug information, tracking the performance of the subroutines
   * @param callback which is called when an image match was observed
   */
  public FinderPatternFinder(BitMatrix image, HTMLDebugOutput debug, DebugInfo info, ResultPointCallback callback) {
    PATTERNDIR_DIR_N = 0;
    PATTERNDIR_DIR_E = 1;
    PATTERNDIR_DIR_S = 2;
    PATTERNDIR_DIR_W = 3;
    this.image = image;
    this.possibleCenters = new Vector<FinderPattern>();
    this.crossCheckStateCount = new int[5];
    this.resultPointCallback = callback;
    this.htmlOut = debug;
    this.debugInfo = info;
    failures = new HashSet<Integer>();
  }

  protected BitMatrix getImage() {
	  return image;
  }

  protected Vector getPossibleCenters() {
	  return possibleCenters;
  }

  /**
   * @param hints passed in by client
   * @throws NotFoundException if 3 such finder patterns are not found
   */
  FinderPatternInfo find(Hashtable hints) throws NotFoundException {
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    boolean done = false;
    int maxI = image.getWidth();
    FinderStateCounter stateCounter = new FinderStateCounter();

    // Parameters of how often should we test rows/columns to find finder patterns,
    // this pixel sampling distance will be bigger for large targets, smaller for small
    // targets. Basically we want a decent size target wrt the amount of pixels we look at.
    if(debugInfo != null) debugInfo.tracker.startTiming("FinderPatternFinder::find() big loop");

    // maxI % 1 is always 0, so the array has one entry per image column.
    int[] rowPixels = new int[(maxI % 1 == 0) ? maxI/1 : maxI/1 + 1];

    RowSamplerMiddle sampler = new RowSamplerMiddle(image.getHeight(), image.getWidth(), 10, 0.10f);
    
    RowSamplerColumnExtentsData extents = new RowSamplerColumnExtentsData(); 
    sampler.getColExtents(extents);
    
    final int minI = extents.colStart;
    final int maxI2 = extents.colEnd;
    final int halfMinI = minI >> 1;
    final int halfMaxI2 = maxI2 >> 1;    

    RowSamplerData rowsamplerData = new RowSamplerData();

    // populate the  initial list of targets
    while (sampler.nextSample(rowsamplerData) && ! done) {
        
        int j = rowsamplerData.row;

        // Runs never continue across rows.
        stateCounter.reset();

        {
            if(debugInfo != null) debugInfo.tracker.startTiming("FinderPatternFinder::find() getPixRow highres");
            // Entries are treated as every second column: index stands for column 2 * index. Hence
            // the halved bounds and the i * 2 with scale 2 below.
            image.getPixRow(j, rowPixels, 2);
            if(debugInfo != null) debugInfo.tracker.stopTiming("FinderPatternFinder::find() getPixRow highres");
        }
        for(int i = halfMinI, index = halfMinI; i < halfMaxI2; i++, index++) {
            if (stateCounter.visitPixel(rowPixels[index]) == true) {
        	    
                if(debugInfo != null) debugInfo.tracker.startTiming("FinderPatternFinder::find() possibleFind");
                
                int[] stateCount = stateCounter.getStateCount();
                if (FinderPatternFinder.foundPattern1D(stateCount, 0.80f)) {
                    CenterFromEndData centerFromEndData = new CenterFromEndData();
                    centerFromEnd(stateCount, i * 2, 2, centerFromEndData);
                    // A true result means all three patterns are in possibleCenters.
                    if (find3Patterns(j, centerFromEndData.centerFromEnd, (int)centerFromEndData.size, stateCount, 2)) {
                        if(debugInfo != null) debugInfo.tracker.stopTiming("FinderPatternFinder::find() possibleFind");
                        done = true;
                        break;
                    }
                }

                // The counter is rolled back after a run that did not lead to three patterns,
                // before scanning goes on.
                stateCounter.rollBack();
                if(debugInfo != null) debugInfo.tracker.stopTiming("FinderPatternFinder::find() possibleFind");
            }
        }
    }
    if( debugInfo != null ) debugInfo.tracker.stopTiming("FinderPatternFinder::find() big loop");

    // Anything other than exactly three patterns is reported as not found.
    if (possibleCenters.size() != 3) {
      throw NotFoundException.getNotFoundInstance();
    }

    FinderPattern[] patternInfoArray = {
    		possibleCenters.elementAt(0),
    		possibleCenters.elementAt(1),
            possibleCenters.elementAt(2)
    };
    orderBestPatterns(patternInfoArray);
    
    return new FinderPatternInfo(patternInfoArray);
  }

  private static void centerFromEnd(int[] stateCount, int end, int scale, CenterFromEndData data) {
	// end is where the last run stops, and scale converts counts to pixels. Counts {2, 2, 6, 2, 2}
	// with end 40 and scale 2 give size 28 and center 40 - 8 - 6 = 26, the middle of the third
	// run.
	data.size = (stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4]) * scale;
    data.centerFromEnd = end - (stateCount[4] + stateCount[3]) * scale - scale * stateCount[2] / 2.0f;
  }


  /**
   * @param stateCount count of black/white/black/white/black pixels just read
   * @param pixSigma allowed variance relative to the module size
   * @return true iff the proportions of the counts is close enough to the 1/1/3/1/1 ratios
   *         used by finder patterns to be considered a match
   */
  protected static boolean foundPattern1D(int[] stateCount, float pixSigma) {
    // First, check that we have all non-zero counts
    int totalModuleSize = 0;
    for (int i = 0; i < 5; i++) {
      int count = stateCount[i];
      if (count == 0) {
        return false;
      } else {
        totalModuleSize += count;
      }
    }
    // Calculate module size
    // but only based on 7 modules not 9
    float moduleSize = totalModuleSize / 7.0f;
    // Counts {3, 3, 9, 3, 3} give a module of 3. With pixSigma 0.8, each outer run must be within
    // 2.4 of 3 and the center run within 7.2 of 9.
    float maxVariance = pixSigma * moduleSize;
    // Allow less than <pixSigma> pixel variance from 1-1-3-1-1 proportions
    boolean retVal = Math.abs(moduleSize - stateCount[0]) < maxVariance &&
      Math.abs(moduleSize - stateCount[1]) < maxVariance &&
      Math.abs(moduleSize*3 - stateCount[2]) < 3.0f * maxVariance &&
      Math.abs(moduleSize - stateCount[3]) < maxVariance &&
      Math.abs(moduleSize - stateCount[4]) < maxVariance;
    return retVal;
  }

  /**
   * Tests whether the pixel at row i, column j is the center of a finder pattern, by scanning
   * up and down along the column and left and right along the row.
   *
   * @param i row of the assumed center
   * @param j column of the assumed center
   * @param data receives the summed counts along the column and the row
   */
  private boolean foundPattern2D(int[] stateCount, int moduleSize, int i, int j, FoundPattern2DData data) {
    if (!image.get(j, i)) return false;
    
    // Index 0 of both arrays starts at -1 because the scans in both directions count the center
    // pixel. The -1 removes that duplicate.
    int[] iCounts = {-1, 0, 0};
    int[] jCounts = {-1, 0, 0};

    // scan down and up along the column
    for (int ij=0; ij<2; ij++) {
        int absDist[] = {0,0,0};
        int direction = ij == 0 ? 1 : -1;
        int cDist = i;
        int iState = 0;
        while (iState < 3) {
            absDist[iState] += 1;
            // State 0 counts the black run from the center and advances on the first white pixel.
            // State 1 counts white and advances on black, and state 2 counts the outer black run
            // and advances on white. Each count includes the pixel that ends its run.
            if (((iState & 0x1) == 1) == image.get(j, cDist)) {
                iState += 1;
            }
            cDist += direction;

            // stop testing if we're totally hopeless
            if (cDist <= 0 || cDist >= image.getHeight()) {
                return false;
            }
        }

        // The center run covers about half of the 3-module core, so twice it minus one must not be
        // shorter than the other two runs. For example {4, 3, 3} passes and {2, 4, 3} fails.
        if (absDist[0]*2 - 1 < absDist[1]  || absDist[0]*2 - 1 < absDist[2]) return false; 
        if (isFractionMoreThan(absDist[1], absDist[2], 1.0f)) return false;
        for (int i1 = 0; i1 < 3; i1++) {
            iCounts[i1] = iCounts[i1] + absDist[i1];
        }
    }

    // scan right and left along the row
    for (int ij=0; ij<2; ij++) {
        int absDist[] = {0,0,0};
        int direction = ij == 0 ? 1 : -1;
        int cDist = j;
        int iState = 0;
        while (iState < 3) {
            absDist[iState] += 1;
            if (((iState & 0x1) == 1) == image.get(cDist, i)) {
                iState += 1;
            }
            cDist += direction;

            // stop testing if we're totally hopeless
            if (cDist <= 0 || cDist >= image.getWidth()) {
                return false;
            }
        }

        if (absDist[0]*2 - 1 < absDist[1]  || absDist[0]*2 - 1 < absDist[2]) return false; 
        if (isFractionMoreThan(absDist[1], absDist[2], 1.0f)) return false;
        for (int i1 = 0; i1 < 3; i1++) {
            jCounts[i1] = jCounts[i1] + absDist[i1];
        }
    }

    // Each sum spans the whole pattern along one axis, both sides together. They are written
    // before the checks below but only read by the caller when true is returned.
    data.sumI = iCounts[0]+iCounts[1]+iCounts[2];
    data.sumJ = jCounts[0]+jCounts[1]+jCounts[2];

    // Now we can estimate, if we have a proper square at all.
    if (isFractionMoreThan(iCounts[0]+iCounts[1]+iCounts[2], 
            jCounts[0]+jCounts[1]+jCounts[2], 1.0f)) {
        return false;
    }
    
    // Then we compare each of the counters in both directions
    for (int ij=0; ij<3; ij++) {
        if (isFractionMoreThan(iCounts[ij], jCounts[ij], 1.0f)) {
            return false;
        }
    }

    return  true;
  }

  /**
   * Finds the center of the black area around row i, column j by walking to its borders,
   * first along the column and then along the row through the new center row.
   */
  public boolean recalcCenter(int i, int j, int maxWidth, recalcCenterData data) {
      // go up
      int iLow = i;
      // iLow and iHigh end on the first white pixel above and below the black run. Reaching row 0
      // or the last row fails.
      while (image.get(j, iLow)) {
          // fail if we leave the image
          if (--iLow <= 0) return false;
      }
      // go down
      int iHigh = i;
      while (image.get(j, iHigh)) {
          // fail if we leave the image
          if (++iHigh >= image.getHeight()) return false;
      }

      // The midpoint of the two white bounds is the middle of the black run. Black rows 10..20
      // seen from row 14 give iLow 9, iHigh 21 and a center of 15.0.
      data.newCenterI = (iLow + iHigh) / 2.0f;
      int iRow = (int)data.newCenterI;
      // This also rejects a white start pixel, since no walk happens and the center stays on that
      // pixel.
      if (!image.get(j, iRow)) return false;

      // go "left"
      int jLow = j;
      // The horizontal walk uses the new center row but the original column j.
      while (image.get(jLow, iRow)) {
          // fail if we leave the image
          if (--jLow <= 0) return false;
      }
      // go "right"
      int jHigh = j;
      while (image.get(jHigh, iRow)) {
          // fail if we leave the image
          if (++jHigh >= image.getWidth()) return false;
      }

      data.newCenterJ = (jLow + jHigh) / 2.0f;

      return true;
  }


  /**
   * Shoots rays from the start pixel in the 4 directions up to the last dead pixel and
   * collects the edge points found orthogonally to each ray, with their sub pixel positions.
   */
  public boolean shootRays2(int iStart, int jStart, int maxI, int maxJ, shootRays2Data data2) {

      // Firstly we require a dead pixel or we leave.
      if (image.get(jStart, iStart) == false) return false;

      // Maximum distance until we give up
      int estimatedSize = (maxI > maxJ ? maxI : maxJ);
      // The search limit is 1.2 times the diagonal of a maxI by maxJ box. For maxI = 28, (int)(28
      // * 1.697 + 0.5) = 48 pixels. sobelFinder bounds corner distance with the same factor
      // 1.69704.
      estimatedSize = (int)(estimatedSize * 1.4142f * 1.2f + 0.5f);

      for (int order=0; order<4; order++) {

          // Walk along the ray up to the last dead pixel
          int i = iStart;
          int j = jStart;
          int endI;
          int endJ;
          // Walks until the next pixel is white, so endI/endJ is the last black pixel. Touching
          // the image border or going past estimatedSize on either axis fails the whole search.
          for (;;) {
              // given coordinate plus ray
              int i1 = i + ShootRay2Dirs[order][0];
              int j1 = j + ShootRay2Dirs[order][1];

              // marginal return
              if (i1 <= 0 || j1 <= 0 || i1 >= image.getHeight() || j1 >= image.getWidth()) {
                  return false;
              }

              // We are too far away - return.
              if (Math.abs(i1 - iStart) >= estimatedSize) return false;
              if (Math.abs(j1 - jStart) >= estimatedSize) return false;

              // Is this a white pixel ?
              if (image.get(j1, i1) == false) {
                  endI = i;
                  endJ = j;
                  break;
              }
              i = i1;
              j = j1;
          }

          // Sample the sides every kStep pixels along the ray
          int maxK = Math.max(Math.abs(iStart - endI), Math.abs(jStart - endJ));
          // Longer rays are sampled more sparsely. A ray of 20 pixels is sampled every 4th pixel,
          // and one of 6 pixels at every pixel.
          int kStep = maxK > 32 ? 8 : (maxK > 16 ? 4 : (maxK > 8 ? 2 : 1));
          i = iStart;
          j = jStart;
          int k = 0;
          // Positions from the start up to, but not including, endI/endJ are visited. The first
          // sample falls on the kStep-th of them.
          while (i != endI || j != endJ) {
              k++;
              if (k % kStep == 0) {
                  for (int direction=0; direction<2; direction++) { // go left, and right
                      // These are the two directions orthogonal to the ray: order 0 (down) gives 1
                      // and 3 (right and left). fromOrth is swapped to {dj, di} because findSide
                      // expects that layout.
                      int orthIndex = (order + 1 + 2*direction) % 4;
                      int fromOrth[] = new int[2];
                      fromOrth[0] = ShootRay2Dirs[orthIndex][1];
                      fromOrth[1] = ShootRay2Dirs[orthIndex][0];

                      FindSideData findSideData = new FindSideData();
                      boolean foundSideCenter = findSide(i, j, fromOrth, estimatedSize, findSideData);
                      // A single failed side search rejects the whole start point.
                      if (foundSideCenter == false) return false;
                      int foundSideCenterI = findSideData.sideI;
                      int foundSideCenterJ = findSideData.sideJ;

                      // we ignore data points at the midpoint
                      if (foundSideCenterI == iStart && foundSideCenterJ == jStart) {
                          continue;
                      }

                      // edgePointsI, edgePointsJ and subPixelPos grow together, so one index
                      // refers to the same edge point in all three. The same holds for the sobel
                      // vectors built from them.
                      data2.edgePointsI.add(foundSideCenterI);
                      data2.edgePointsJ.add(foundSideCenterJ);

                      // Subpixel adaption along the orthogonal direction between the dead pixel and the next one
                      int i1 = foundSideCenterI + fromOrth[1];
                      int j1 = foundSideCenterJ + fromOrth[0];
                      if (i1 <= 0 || j1 <= 0 || i1 >= image.getHeight() || j1 >= image.getWidth()) return false;

                      int blackValSurface = image.getRaw(foundSideCenterJ, foundSideCenterI);
                      int whiteValSurface = image.getRaw(j1, i1);
                      int blackPointSurface = image.getBlackPoint(foundSideCenterJ, foundSideCenterI);

                      // Interpolation needs the edge pixel lower than its neighbour, so the
                      // denominator is positive. It also needs the edge pixel at or below the
                      // black point, so the fraction is not negative. Otherwise the integer
                      // position is kept.
                      if (blackValSurface < whiteValSurface && blackValSurface <= blackPointSurface) {

                          // This is the linear position where the raw values cross the black
                          // point. Black 40, white 200 and black point 120 give (120 - 40) / 160 =
                          // 0.5, half a pixel outward.
                          float subPixel = (blackPointSurface - blackValSurface) / (float)(whiteValSurface - blackValSurface);
                          // Point3D holds x = column and y = row, and all later geometry in
                          // sobelFinder uses this order.
                          Point3D foundSideCenterSubPxls = new Point3D(foundSideCenterJ + (j1 - foundSideCenterJ) * subPixel, 
                                  foundSideCenterI + (i1 - foundSideCenterI) * subPixel);

                          data2.subPixelPos.add(foundSideCenterSubPxls);
                      } else {
                          Point3D foundSideCenterSubPxls = new Point3D(foundSideCenterJ, foundSideCenterI); 

                          data2.subPixelPos.add(foundSideCenterSubPxls);
                      }
                  }
              }

              i += ShootRay2Dirs[order][0];
              j += ShootRay2Dirs[order][1];
          }
      }
      return true;
  }



  // returns two vectors containing the
  // sobel values in X and Y of the points in the vectors.
  public void getSobelValues(Vector<Integer> vJ, Vector<Integer> vI, getSobelValuesData data) {        
      // Column 0 of sobelFactors is the Sobel kernel along j (x) and column 1 the one along i (y),
      // matched to the {dj, di} neighbours of rayDirOffs. sobelsX gets the x gradient and sobelsY
      // the y gradient, one entry per input point in order. The neighbours are read without bounds
      // checks, so every point must be at least one pixel inside the image.
      for (int j=0; j<vJ.size(); j++){        
          int sobelI = 0;
          int sobelJ = 0;        

          for (int cPix=0; cPix<8; cPix++) {
              int jj = vJ.elementAt(j) + rayDirOffs[cPix][0];
              int i = vI.elementAt(j) + rayDirOffs[cPix][1];

              // Read raw values out of image (for now)
              int val = image.getRaw(jj, i);

              sobelI += val * sobelFactors[cPix][0];
              sobelJ += val * sobelFactors[cPix][1];
          } // end for cPix

          data.sobelsX.add(sobelI);
          data.sobelsY.add(sobelJ);
      }
      return;
  }


  /*
     finds the point where 2 lines cross

     x1,y1   Line 1 Startpoint
     dx1,dy1 Line 1 Direction
     x2,y2   Line 2 Startpoint
     dx2,dy2 Line 2 Direction

     returns false if the lines are parallel
   */
  public boolean intersectLines( float x1, float y1, float ndx1, 
          float ndy1, float x2, float y2, float ndx2, float ndy2, intersectLinesData data) {
      // A second point is built on each line and the two-point determinant form is used. (0,0)
      // along (1,0) and (2,-1) along (0,1) give denomi 1 and the point (2,0).
      float x3 = x1 + ndx1;
      float y3 = y1 + ndy1;

      float x4 = x2 + ndx2;
      float y4 = y2 + ndy2;

      float denomi = (x1 - x3) * (y2 - y4) - (y1 - y3) * (x2 - x4);

      // lines are parallel
      if (denomi == 0.0f) return false;


      float eqL1 = (x1*y3 - y1*x3);
      float eqL2 = (x2*y4 - y2*x4);

      float px = ((x2 - x4) * eqL1 - (x1 - x3) * eqL2) / denomi;
      float py = (eqL1 * (y2 - y4) - (y1 - y3) * eqL2) / denomi;

      data.iPtX = px;
      data.iPtY = py;
      return true;
  }

  // squared distance of point c to the line segment from a to b
  public float pointToLineSegDist2(float xa, float ya, float xb, float yb, float xc, float yc) {
      float dx = xb - xa;
      float dy = yb - ya;

      float mag2 = dx*dx + dy*dy;
      // handle two points lying on top of each other separately
      if (mag2 == 0.0f) {
          // Float.MAX_VALUE makes a zero-length segment fail any distance threshold.
          return Float.MAX_VALUE;
      }
      // u is clamped to [0, 1] so the nearest point stays on the segment. a = (0,0), b = (4,0), c
      // = (6,3) give u = 1.5, clamped to 1, and a result of 4 + 9 = 13.
      float u = ((xc - xa)*dx + (yc - ya)*dy)/mag2;
      u = Math.max(0.0f, u);
      u = Math.min(1.0f, u);

      float ix = xa + u * dx;
      float iy = ya + u * dy;

      float dxc = ix - xc;
      float dyc = iy - yc;

      return dxc*dxc + dyc*dyc;
  }


  // Sobel factors for the 8 neighbour offsets of rayDirOffs
  int[][] sobelFactors = {{-1, -1}, {0, -2}, { 1, -1},
                          { 2,  0}, { 1,  1}, { 0,  2},
                          {-1,  1}, {-2,  0}};

  int[][] rayDirOffs = {{-1, -1}, {0, -1}, {1, -1}, {1, 0}, {1, 1}, {0, 1}, {-1, 1}, {-1, 0}};

  int[][] rayStartOffs = {{0, 0}, {2, 1}, {-1, 2}, {1, 3}};

  // the 4 ray directions as {di, dj}
  int[][] ShootRay2Dirs = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}};

  /*
  Finds the 4 corners of a finder pattern around the start pixel from the edge points
  of shootRays2, their sobel directions and line fits along the sides.
   */
  public FinderPattern sobelFinder (int iStart, int jStart, 
          int maxI, int maxJ) { 

      // Maximum distance of a corner from the start pixel
      int maxEdge = (int) (java.lang.Math.max(maxI, maxJ) * 1.69704f + 0.5f);

      shootRays2Data data2 = new shootRays2Data();
      getSobelValuesData data = new getSobelValuesData();
      if (!shootRays2(iStart, jStart, maxI, maxJ, data2)) {
          return null;
      }

      // Calculate sobel values (without norm)
      getSobelValues(data2.edgePointsJ, data2.edgePointsI, data);

      // Angle histogram of the edge directions
      final int histoSize = 181;
      AngleHistogram angleHisto = new AngleHistogram(histoSize);
      int len = data.sobelsX.size();
      float[] atanAlpha = new float[len];

      for (int cPix = 0; cPix < data.sobelsX.size(); cPix++) {
          float fI = data.sobelsX.elementAt(cPix);
          float fJ = data.sobelsY.elementAt(cPix);

          float alpha = (float) Math.atan2(fJ, fI);

          float cost0 = fI * fI + fJ * fJ; // the squared vector length after differentiation

          angleHisto.addValue( alpha, (int)data2.subPixelPos.elementAt(cPix).x, 
                  (int)data2.subPixelPos.elementAt(cPix).y, cost0, cPix);

          atanAlpha[cPix] = alpha;
      } // end for cPix      

      AngleHistogramMaximumHolder maxHolder = new AngleHistogramMaximumHolder();
      // Four peaks are requested, one per side. Any other number rejects the start point.
      angleHisto.findPeaks(4, 2, maxHolder);

      if (maxHolder.maxValues.size() != 4) return null;    

      // The indices of the reference edge points of the 4 directions
      int[] refId = new int[4];

      for (int cCorner = 0; cCorner < 4; cCorner++) {  
          AngleHistogramMaximum max = maxHolder.maxValues.elementAt(cCorner);
          float angleDir = atanAlpha[max.theId];

          Vector<Integer> cornerCandidates = new Vector<Integer>();
          for (int c = 0; c < len; c++) {
              float delta = angleDir - atanAlpha[c];
              // Wraps the difference into [-π, π], so angles on both sides of ±π compare as close.
              if (delta < -(float)Math.PI) delta += 2.0f * (float)Math.PI;
              if (delta > (float)Math.PI) delta -= 2.0f * (float)Math.PI;

              // 0.08726647 rad is about 5 degrees, the same value as AngleCloseEnough.
              if (Math.abs(delta) < 0.08726647f) {
                  cornerCandidates.add(c);
              }
          }

          // This direction does not lead to a sensible result
          if (cornerCandidates.size() == 0) return null;

          // From within the candidates pointing in roughly the same direction choose
          // the one whose line the other candidates are closest to
          refId[cCorner] = max.theId;
          float currCosine = Float.MAX_VALUE;

          for (int cCorner0 = 0; cCorner0 < cornerCandidates.size(); cCorner0++) {
              // calculate the orthogonal vector
              int ref1 = cornerCandidates.elementAt(cCorner0);
              // (-gy, gx) is perpendicular to the gradient, so the line through the point with
              // this direction follows the edge.
              float refNX = -data.sobelsY.elementAt(ref1);
              float refNY = data.sobelsX.elementAt(ref1);
              float cosineSum = 0.0f;
              for (int cCorner1 = 0; cCorner1 < cornerCandidates.size(); cCorner1++) {
                  // do not calculate the distance of the point to it's own reference line
                  int ref2 = cornerCandidates.elementAt(cCorner1);
                  if (ref2 == ref1) continue;

                  float dist2  = PointToLineDist2(data2.subPixelPos.elementAt(ref1).x,
                          data2.subPixelPos.elementAt(ref1).y, refNX, refNY,
                          data2.subPixelPos.elementAt(ref2).x, data2.subPixelPos.elementAt(ref2).y);
                  // Sums the squared distances of the other candidates to this candidate's edge
                  // line, and the smallest sum wins. With a single candidate the sum is 0 and that
                  // candidate is chosen.
                  cosineSum += dist2;
              }

              if (cosineSum < currCosine) {
                  currCosine = cosineSum;
                  refId[cCorner] = ref1;
              }
          }
      }

      // Intersect the edge lines of neighbouring directions to get the corners
      Point3D[] candidatePoints = new Point3D[4];
      // Entry cPoint0 is the crossing of reference lines cPoint0 and cPoint0 + 1, with 3 wrapping
      // to 0. A parallel pair, or a crossing farther than maxEdge from the start, rejects the
      // pattern.
      for (int cPoint0 = 0; cPoint0 < 4; cPoint0++) {  
          int ref0 = refId[cPoint0];
          int refNext = refId[(1+cPoint0)%4];
          float nx0 = -data.sobelsY.elementAt(ref0);
          float ny0 = data.sobelsX.elementAt(ref0);
          Point3D pt0 = data2.subPixelPos.elementAt(ref0);
          float nxNext = -data.sobelsY.elementAt(refNext);
          float nyNext = data.sobelsX.elementAt(refNext);
          Point3D ptNext = data2.subPixelPos.elementAt(refNext);

          intersectLinesData dataInsec = new intersectLinesData();
          if (!intersectLines(pt0.x, pt0.y, nx0, ny0, ptNext.x, ptNext.y, nxNext, nyNext, dataInsec)) {
              return null;
          }
          float iPtX = dataInsec.iPtX;
          float iPtY = dataInsec.iPtY;
          float distJ = iPtX - jStart;
          float distI = iPtY - iStart;
          // the corner is too far away from the start
          if (distJ * distJ + distI * distI > maxEdge * maxEdge) return null;

          candidatePoints[cPoint0] = new Point3D(iPtX, iPtY, 0.0f);
      }

      // Fit a line along each side through the edge points pointing in the direction of the side.

      Point3D[] interceptLine = new Point3D[4];
      Point3D[] interceptVect = new Point3D[4];
      boolean[] interceptSomething = new boolean[4];
      for (int cPoint0 = 0; cPoint0 < 4; cPoint0++) {  
          Point3D pt0 = candidatePoints[cPoint0];
          Point3D ptNext = candidatePoints[(1+cPoint0)%4];

          LineFitter harris = new LineFitter();

          // The best guess for the angle is the angle between the 2 corners.
          float approxAngle = (float) Math.atan2(ptNext.y - pt0.y, ptNext.x - pt0.x);

          for (int cPoint1 = 0; cPoint1 < len; cPoint1++) {
              Point3D pt1 = data2.subPixelPos.elementAt(cPoint1);

              // The gradient is perpendicular to its edge, so adding π/2 turns it into an edge
              // direction comparable with approxAngle. Gradients pointing the opposite way differ
              // by about π and are left out.
              float delta = approxAngle - (atanAlpha[cPoint1] + (float)Math.PI/2);
              if (delta < -(float)Math.PI) delta += 2.0f * (float)Math.PI;
              if (delta > (float)Math.PI) delta -= 2.0 * Math.PI;

              // Add the points close to the side
              if (Math.abs(delta) < 0.08726647f
                      && pointToLineSegDist2(pt0.x, pt0.y, ptNext.x, ptNext.y, pt1.x, pt1.y) < 2*2) {
                  harris.addPoint(pt1.x, pt1.y);
              }
          }

          LineFitterHolder lineInfo = new LineFitterHolder();
          boolean lineFittingOk = harris.calcAB(lineInfo);
          if (lineFittingOk) {
              // A flipped fit is x = a + b*y, otherwise y = a + b*x. Either way it is stored as a
              // point and a direction taken from the points at parameter 0 and 1.
              if (lineInfo.flipped) {
                  interceptLine[cPoint0] = new Point3D(lineInfo.a, 0);
                  Point3D interceptVec = new Point3D(lineInfo.a + lineInfo.b, 1);
                  interceptVec.minusSelf(interceptLine[cPoint0]);
                  interceptVect[cPoint0] = interceptVec;
              } else {
                  interceptLine[cPoint0] = new Point3D(0, lineInfo.a);
                  Point3D interceptVec = new Point3D(1, lineInfo.a + lineInfo.b);
                  interceptVec.minusSelf(interceptLine[cPoint0]);
                  interceptVect[cPoint0] = interceptVec;
              }        
              interceptSomething[cPoint0] = true;
          } else {
              // Initialize with candidate points, if no good regression occurs
              interceptLine[cPoint0] = pt0;
              Point3D interceptVec = ptNext.copy();
              interceptVec.minusSelf(pt0);
              interceptVect[cPoint0] = interceptVec;
              interceptSomething[cPoint0] = false;
          }
      }


      for (int cPoint0 = 0; cPoint0 < 4; cPoint0++) {
          // Only adapt the point, if we have a line term for one of the directions
          if (interceptSomething[cPoint0] || interceptSomething[(1+cPoint0)%4]) {
              // Now calculate the better point of intersection
              Point3D interceptLine0 = interceptLine[cPoint0];
              Point3D interceptVect0 = interceptVect[cPoint0];
              Point3D interceptLine1 = interceptLine[(1+cPoint0)%4];
              Point3D interceptVect1 = interceptVect[(1+cPoint0)%4];

              Point3D betterP = new Point3D();
              intersectLinesData dataInsec = new intersectLinesData();
              boolean v = intersectLines(interceptLine0.x, interceptLine0.y, interceptVect0.x, interceptVect0.y,
                      interceptLine1.x, interceptLine1.y, interceptVect1.x, interceptVect1.y, dataInsec);

              if (v) {
                  betterP.x = dataInsec.iPtX;
                  betterP.y = dataInsec.iPtY;
                  betterP.z = 0;

                  // store it in the array, overwrite the old value
                  candidatePoints[cPoint0] = betterP;
              }
          }
      }

      // Test, if all 4 points are in the image.
      boolean outOfXY = false;
      for (int cPoint0 = 0; cPoint0 < 4; cPoint0++) {
          Point3D pt0 = candidatePoints[cPoint0];
          // x is checked against the width and y against the height, since x is the column.
          if (pt0.x <= 0 || pt0.x >= image.getWidth()  ||
                  pt0.y <= 0 || pt0.y >= image.getHeight()) {
              outOfXY = true;
          }
      }

      if (!outOfXY) {
          FinderPattern pattern = new FinderPattern(  
                  candidatePoints[0].x, candidatePoints[0].y,
                  candidatePoints[1].x, candidatePoints[1].y,
                  candidatePoints[2].x, candidatePoints[2].y,
                  candidatePoints[3].x, candidatePoints[3].y);
          // Every path other than an accepted pattern returns null.
          if (pattern.isValid()) {
              return pattern;
          }
      }

      return null;
      
  }



  private void addPattern(FinderPattern pattern) {
	  possibleCenters.addElement( pattern );
  }

  float distance(ResultPoint pattern1, ResultPoint pattern2) {
    float x= pattern1.getX() - pattern2.getX();
    float y = pattern1.getY() - pattern2.getY();
    return (float) Math.sqrt((x * x + y * y));
  }


  /**
   * Walks from the start along the given direction and stops at the 4th black/white transition.
   *
   * @param startI, startJ start position
   * @param fromOrth direction as {dj, di}
   * @param halfScan maximum number of steps
   * @param data receives the position before the 4th transition
   * @return whether the 4th transition was found
   */
  private boolean findSide(int startI, int startJ, int[] fromOrth, int halfScan, FindSideData data) {
      final int maxI = image.getHeight();
      final int maxJ = image.getWidth();

      // find the black - white transitions along the line
      int iStart = startI;
      int jStart = startJ;

      int currTransitions = 0;
      for (int i=0; i<halfScan; i++) {
          iStart += fromOrth[1];
          jStart += fromOrth[0];
          // Leaving the image ends the walk, and the search fails.
          if (iStart >= maxI || iStart < 0 || jStart >= maxJ || jStart < 0) break;
          boolean state = image.get(jStart, iStart);

          // An even count makes a black pixel a transition, and an odd count a white one. The
          // count therefore alternates black, white, black, white. Starting in the pattern core,
          // the returned point is the last pixel of the outer black ring.
          if ((state == false && 0x1 == (currTransitions & 0x1))
                  || (state == true && 0x1 != (currTransitions & 0x1))) {
              currTransitions++;
          }

          if (currTransitions == 4) {

              iStart -= fromOrth[1];
              jStart -= fromOrth[0];
              // the resulting position for further calculations
              data.sideI = iStart;
              data.sideJ = jStart;
              return true;
          }

      }

      return false;

  }

  /**
   * Test it this is a whole new pattern, or just the one we have been searching for.
   * 
   * @param moduleCenterI row of the position
   * @param moduleCenterJ column of the position
   * @return whether the position is within an existing pattern
   */
  private boolean inExistingPattern(int moduleCenterI, int moduleCenterJ) {

      for (int cCenter = 0; cCenter < possibleCenters.size(); cCenter++) {
          FinderPattern finder = possibleCenters.elementAt(cCenter);

          float ellipseDist = 
              java.lang.Math.min(finder.getModA(), finder.getModB())
              * 3.5f;

          if (possibleCenters.elementAt(cCenter).isWithinDist(moduleCenterJ, moduleCenterI, ellipseDist)) return true;
      }    

      return false;

  }

  /*
        A new finder pattern in the range of an old one is not added.
  */
  private boolean addPossiblePattern(FinderPattern pattern) {

      for (int i = 0; i < possibleCenters.size(); i++) {
          float ellipseDist = 4.000f;

          boolean b = possibleCenters.elementAt(i).isWithinDist(pattern.getX(), pattern.getY(), ellipseDist);
          if (b) {
              return false;
          }
      }

      possibleCenters.addElement(pattern);
      return true;

  }

  /**
   * @return the cleared 5-element array of cross check state counts
   */
  private int[] getCrossCheckStateCount() {
      crossCheckStateCount[0] = 0;
      crossCheckStateCount[1] = 0;
      crossCheckStateCount[2] = 0;
      crossCheckStateCount[3] = 0;
      crossCheckStateCount[4] = 0;
      return crossCheckStateCount;
  }

  /**
   * After a horizontal scan of a finder pattern, it is possible that we want to
   * skip ahead some, but not so much that we miss the next pattern.
   * @return number of rows we could safely skip during scanning, based on the first
   *         two finder patterns that have been confirmed. 0 if no such estimate
   *         can reasonably be made because not enough information has been found yet.
   */
  private int findRowSkip() {
      int max = possibleCenters.size();
      if (max <= 1) {
          return 0;
      }
      ResultPoint firstConfirmedCenter = null;
      for (int i = 0; i < max; i++) {
    	  FinderPattern center = possibleCenters.elementAt(i);
          if (center.getCount() >= CENTER_QUORUM) {
              if (firstConfirmedCenter == null) {
                  firstConfirmedCenter = center;
              } else {
                  // We have two confirmed centers
                  hasSkipped = true;
                  return (int) (java.lang.Math.abs(firstConfirmedCenter.getX() - center.getX()) -
                          java.lang.Math.abs(firstConfirmedCenter.getY() - center.getY())) / 2;
              }
          }
      }
      return 0;
  }

  /**
   * @return true iff we have found at least 3 finder patterns that have been detected
   *         at least {@link #CENTER_QUORUM} times each, and, the estimated module size of the
   *         candidates is "pretty similar"
   */
  private boolean haveMultiplyConfirmedCenters() {
    int confirmedCount = 0;
    float totalModuleSize = 0.0f;
    int max = possibleCenters.size();
    for (int i = 0; i < max; i++) {
    	FinderPattern pattern = possibleCenters.elementAt(i);
      if (pattern.getCount() >= CENTER_QUORUM) {
        confirmedCount++;
        totalModuleSize += pattern.getEstimatedModuleSize();
      }
    }
    if (confirmedCount < 3) {
      return false;
    }
    // We detect a "false positive" by asking if the estimated module sizes
    // vary too much: when the total deviation from average exceeds
    // 5% of the total module size estimates, it's too much.
    float average = totalModuleSize / (float) max;
    float totalDeviation = 0.0f;
    for (int i = 0; i < max; i++) {
      FinderPattern pattern = possibleCenters.elementAt(i);
      totalDeviation += java.lang.Math.abs(pattern.getEstimatedModuleSize() - average);
    }
    return totalDeviation <= 0.05f * totalModuleSize;
  }

  /**
   * @param patterns array of three {@link FinderPattern} to order
   *
   * @throws NotFoundException if we cannot find exactly three finder patterns
   */
  private void orderBestPatterns(FinderPattern[] patterns) throws NotFoundException {
	  
    // Checks the list size, not the array. find has already built the array from those same three
    // list entries.
    if (possibleCenters.size() != 3) {
      throw NotFoundException.getNotFoundInstance();
    }

    // Find distances between pattern centers
    float zeroOneDistance = distance(patterns[0], patterns[1]);
    float oneTwoDistance = distance(patterns[1], patterns[2]);
    float zeroTwoDistance = distance(patterns[0], patterns[2]);

    FinderPattern pointA, pointB, pointC;
    
    // Assume one closest to other two is B; A and C will just be guesses at first
    if (oneTwoDistance >= zeroOneDistance && oneTwoDistance >= zeroTwoDistance) {
      pointB = patterns[0];
      pointA = patterns[1];
      pointC = patterns[2];
    } else if (zeroTwoDistance >= oneTwoDistance && zeroTwoDistance >= zeroOneDistance) {
      pointB = patterns[1];
      pointA = patterns[0];
      pointC = patterns[2];
    } else {
      pointB = patterns[2];
      pointA = patterns[0];
      pointC = patterns[1];
    }

    // Use cross product to figure out whether A and C are correct or flipped.
    // This asks whether BC x BA has a positive z component, which is the arrangement
    // we want for A, B, C. If it's not, then we've got it flipped around and
    // should swap A and C.
    if (!((pointC.getY() - pointB.getY()) * (pointA.getX() - pointB.getX()) <
        (pointC.getX() - pointB.getX()) * (pointA.getY() - pointB.getY()))) {
      FinderPattern temp = pointC;
      pointC = pointA;
      pointA = temp;
    }

    patterns[0] = pointA;
    patterns[1] = pointB;
    patterns[2] = pointC;
    return;
  }

  /*
  Counts the black pixels on a strip next to the pattern center in the given direction.

  pattern           Pattern of which we want to check the neighbourhood
  patternIndex      Direction into which we want to search
   */
  private void samplePatternEdge(FinderPattern pattern, int patternIndex, PatternEdgeData data) {
      data.dirCount = 0; 

      DirSpecificsData dirSpecificsData = new DirSpecificsData();
      getDirSpecifics(pattern, patternIndex, dirSpecificsData);
      Point3D dirA = dirSpecificsData.dirA;
      Point3D dirB = dirSpecificsData.dirB;

      Point3D pt = pattern.getCenter().copy();
      // The start is 5 modules out along dirA and 5 modules back along dirB.
      final float baseDepth = 5;
      pt.plusSelf(dirA.multiplyNew(baseDepth)); // sample inside
      pt.plusSelf(dirB.multiplyNew(-baseDepth)); 

      // Sample along a strip
      final int edgeLen = 5 * 2 + 1;


      // Takes 11 points from -5 to +5 modules along the side, so dirCount ends between 0 and 11.
      for (int cPix = 0; cPix < edgeLen ; cPix++) {
          Point3D ptOffs = pt.plusNew(dirB.multiplyNew((float)cPix));

          // Point3D.x is the column, so i here is the column and j the row, as get(x, y) expects.
          int i = (int)(ptOffs.x + 0.5f);
          int j = (int)(ptOffs.y + 0.5f);

          // Points outside the image are skipped and so count as not black.
          if (i < 0 || j < 0 || i >= image.getWidth() || j >= image.getHeight()) continue;

          boolean b = image.get(i, j);

          // if we have a hit, we have one more pixel on the interval
          if (b) {
              data.dirCount++;
          }
      }

  }



  private void getDirSpecifics(FinderPattern pattern, int patternIndex, DirSpecificsData data) {
      // Pick the direction vectors of the pattern for the given direction index
      // and scale them by the module sizes.
      float pixelLenSample = 0;
      float pixelLenBorder = 0;
      // Indices 0 and 2 face along opposite signs of the pattern's dirB, and 1 and 3 along
      // opposite signs of its dirA. find3Patterns takes (index + 2) % 4 as the opposite side.
      // data.dirA is the outward direction and data.dirB runs along that side.
      switch(patternIndex) {
          case 0: {
              data.dirA = pattern.getDirB().copy(); data.dirB = pattern.getDirA().copy(); data.dirB.multiplySelf(-1); 
              pixelLenSample = pattern.getModB(); pixelLenBorder = pattern.getModA();
              break; }
          case 1: {
              data.dirA = pattern.getDirA().copy(); data.dirB = pattern.getDirB().copy(); 
              pixelLenSample = pattern.getModA(); pixelLenBorder = pattern.getModB();
              break; }
          case 2: { 
              data.dirA = pattern.getDirB().copy(); data.dirA.multiplySelf(-1); data.dirB = pattern.getDirA().copy(); 
              pixelLenSample = pattern.getModB(); pixelLenBorder = pattern.getModA();                
              break; }
          case 3: {
              data.dirA = pattern.getDirA().copy(); data.dirA.multiplySelf(-1); data.dirB = pattern.getDirB().copy(); data.dirB.multiplySelf(-1);
              pixelLenSample = pattern.getModA(); pixelLenBorder = pattern.getModB();
              break; }
      }

      // After this, one unit of dirA is one module along the outward axis and one unit of dirB one
      // module along the other axis. patternIndex must be 0..3, otherwise dirA and dirB stay null.
      data.dirA.normalizeSelf();
      data.dirB.normalizeSelf();

      data.dirA.multiplySelf(pixelLenSample);
      data.dirB.multiplySelf(pixelLenBorder);
  }

  /*
        Walks along the line from (x, y) to (endX, endY) and tries to make a finder pattern
        where the pixels show the 1:1:3:1:1 proportions.
  */
  private FinderPattern traverseLineFindPattern(int x, int y, int endX, int endY, int sizeJ, int sizeI) {
      FinderStateCounter stateCounter = new FinderStateCounter();
      Point3D start = new Point3D(x, y);
      Point3D dir = new Point3D(endX, endY).minusNew(start);
      float length = dir.length();
      int dx = Math.abs(endX - x);
      int dy = Math.abs(endY - y);
      int stepY = -1;
      int stepX = x < endX ? 1 : -1;
      if (y < endY) {
          stepY = 1;
      }
      int err = dx - dy;
      FinderPattern pattern = null;
      int steps = 0;
      // Bresenham walk with x = column and y = row. The end pixel itself is never visited, and
      // leaving the image returns null.
      while (x != endX || y != endY) {
          if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) {
              return pattern;
          }
          if (stateCounter.visitPixel(image.get(x, y) ? 1 : 0)) {
              int[] stateCount = stateCounter.getStateCount();
              if (foundPattern1D(stateCount, 0.8f)) {
                  CenterFromEndData centerFromEndData = new CenterFromEndData();
                  // steps advances once per Bresenham step, one pixel along the major axis. Only
                  // size is used from the result.
                  centerFromEnd(stateCount, steps, 1, centerFromEndData);
                  float size = centerFromEndData.size;
                  float diagonal;
                  float major;
                  if (dx < dy) {
                      diagonal = (float) Math.sqrt(dx * dx + dy * dy);
                      major = dy;
                  } else {
                      diagonal = (float) Math.sqrt(dx * dx + dy * dy);
                      major = dx;
                  }
                  // size along the line instead of along the major axis
                  float lineSize = (float) ((double) size * (diagonal / major));
                  Point3D center = new Point3D(x, y);
                  // Steps back half the pattern length along the unit direction, from the pixel
                  // that completed the run toward the pattern's middle.
                  center.minusSelf(dir.multiplyNew(lineSize / 2.0f / length));
                  ConvergeOnCenterData convergeData = new ConvergeOnCenterData(center.y, center.x);
                  // If convergence fails, convergeData still holds the unconverged estimate, which
                  // is then used as is.
                  convergeOnCenter(convergeData);
                  center.y = convergeData.newCenterI;
                  center.x = convergeData.newCenterJ;
                  // makePattern takes the row first, then the column.
                  pattern = makePattern(center.y, center.x, sizeI, sizeJ);
                  if (pattern != null) {
                      return pattern;
                  }
              }
              stateCounter.rollBack();
          }
          // Bresenham step
          int err2 = err * 2;
          if (err2 > -dy) {
              err -= dy;
              x += stepX;
          }
          if (err2 < dx) {
              err += dx;
              y += stepY;
          }
          steps++;
      }
      return pattern;
  }

  private void addFailure(float j, float i) {
      // The key quantizes both coordinates to 0.1 pixel and packs j below bit 16 with i above it.
      // For j = 12.34 and i = 5.67 the key is 123 + (56 << 16) = 3670139. Keys stay distinct only
      // while j * 10 is below 65536.
      failures.add((int) (j * 10.0f) + ((int) (i * 10.0f) << 16));
  }

  private boolean isFailure(float j, float i) {
      // Must build the key exactly as addFailure does.
      if (failures.contains((int) (j * 10.0f) + ((int) (i * 10.0f) << 16))) {
          return true;
      }
      return false;
  }

  /*
        Starting from a 1D hit, makes a first finder pattern and searches the other two
        along the directions with the most black pixels next to the found patterns.
  */
  private boolean find3Patterns(float centerI, float centerJ, int size, int[] stateCount, int moduleSize) {
      ConvergeOnCenterData convergeData = new ConvergeOnCenterData(centerI, centerJ);
      if (!convergeOnCenter(convergeData)) {
          return false;
      }
      float newCenterI = convergeData.newCenterI;
      float newCenterJ = convergeData.newCenterJ;
      // Centers that already failed at the same 0.1 pixel position are not tried again.
      if (isFailure(newCenterJ, newCenterI)) {
          return false;
      }
      FoundPattern2DData patternData = new FoundPattern2DData();
      if (!foundPattern2D(stateCount, moduleSize, (int) (newCenterI + 0.5f), (int) (newCenterJ + 0.5f), patternData)) {
          addFailure(newCenterJ, newCenterI);
          return false;
      }
      int sumI = patternData.sumI;
      int sumJ = patternData.sumJ;
      // The 2D extents serve as the size limits for the sobel search.
      FinderPattern pattern = makePattern(newCenterI, newCenterJ, sumI, sumJ);
      if (pattern != null) {
          // possibleCenters is empty on entry, because every failure below clears it. The first
          // pattern of this attempt is therefore at index 0 and the second at index 1.
          addPattern(pattern);
          boolean[] visited = new boolean[8];
          // Slots 0..3 hold the edge counts of the first pattern. Slots 4..7 hold those of the
          // second pattern once it is found, and total tracks how many slots are in use.
          int[] edgeCounts = new int[8];
          for (int dirIdx = 0; dirIdx < 4; dirIdx++) {
              visited[dirIdx] = false;
              PatternEdgeData edgeData = new PatternEdgeData();
              samplePatternEdge(pattern, dirIdx, edgeData);
              edgeCounts[dirIdx] = edgeData.dirCount;
          }
          int remaining = 4;
          int total = 4;
          while (remaining > 0) {
              // pick the unvisited direction with the most black pixels
              int bestCount = -1;
              int bestIdx = -1;
              for (int dirIdx = 0; dirIdx < total; dirIdx++) {
                  if (!visited[dirIdx] && edgeCounts[dirIdx] > bestCount) {
                      bestCount = edgeCounts[dirIdx];
                      bestIdx = dirIdx;
                  }
              }
              if (bestIdx < 0) {
                  break;
              }
              visited[bestIdx] = true;
              remaining--;
              // Slots 4..7 belong to the second pattern, which is at index 1.
              FinderPattern basePattern = bestIdx >= 4 ? possibleCenters.elementAt(1)
                      : possibleCenters.elementAt(0);
              DirSpecificsData dirSpecificsData = new DirSpecificsData();
              getDirSpecifics(basePattern, bestIdx % 4, dirSpecificsData);
              Point3D dirA = dirSpecificsData.dirA;
              Point3D dirB = dirSpecificsData.dirB;
              Point3D center = basePattern.getCenter();
              // The search line runs from 5 to 105 modules out along the chosen direction. The
              // next pattern is sought with size limits of 1.5 times the first pattern's extents.
              Point3D lineStart = center.plusNew(dirA.multiplyNew(5.0f));
              Point3D lineEnd = center.plusNew(dirA.multiplyNew(105.0f));
              FinderPattern nextPattern = traverseLineFindPattern((int) (lineStart.x + 0.5f), (int) (lineStart.y + 0.5f),
                      (int) (lineEnd.x + 0.5f), (int) (lineEnd.y + 0.5f), (int) (sumJ * 1.5f), (int) (sumI * 1.5f));
              if (nextPattern != null) {
                  if (possibleCenters.size() == 1) {
                      // The second pattern was found from the first. The third cannot lie on the
                      // opposite side of the first, so that direction is dropped.
                      visited[(bestIdx + 2) % 4] = true;
                  }
                  addPattern(nextPattern);
                  // Returns true only once the third pattern is added, so find then sees exactly
                  // three.
                  if (possibleCenters.size() > 2) {
                      return true;
                  }
                  Point3D nextDirA = nextPattern.getDirA().normalizeNew();
                  nextPattern.getDirB().normalizeNew();
                  float dot = nextDirA.dot(dirA.normalizeNew());
                  float dot1 = nextDirA.dot(dirB.normalizeNew());
                  // alongB is true when the second pattern's dirA is closer to the side direction
                  // dirB than to the search line dirA.
                  boolean alongB = Math.abs(dot) < Math.abs(dot1);
                  // remaining may count slots that start visited. The bestIdx < 0 check ends the
                  // loop once nothing is left.
                  remaining += 4;
                  total += 4;
                  for (int dirIdx = 0; dirIdx < 4; dirIdx++) {
                      PatternEdgeData edgeData = new PatternEdgeData();
                      samplePatternEdge(nextPattern, dirIdx, edgeData);
                      int idx = dirIdx + 4;
                      edgeCounts[idx] = edgeData.dirCount;
                      // Of the second pattern's directions, only the two perpendicular to the
                      // search line stay open. Indices 1 and 3 point along its dirA, and 0 and 2
                      // along its dirB.
                      if (!alongB) {
                          visited[idx] = (dirIdx & 1) != 0;
                      } else {
                          visited[idx] = (dirIdx & 1) == 0;
                      }
                  }
              }
          }
      }
      // On failure the start center is remembered and the list is cleared, so the next attempt
      // begins empty.
      addFailure(newCenterJ, newCenterI);
      possibleCenters.clear();
      return false;
  }

  private boolean isFractionMoreThan(float a, float b, float fraction) {
      // Compares the difference with the larger of the two values. For a = 3, b = 8 and fraction
      // 0.5, 5 / 8 = 0.625, so the result is true. If both are 0 the division gives NaN and the
      // result is false.
      return Math.abs(a - b) / (!(a > b) ? b : a) > fraction;
  }

  /*
        WARNING: We use row, col indexing.
  */
  private boolean convergeOnCenter(ConvergeOnCenterData data) {
      if( debugInfo != null ) debugInfo.tracker.startTiming("FinderPatternFinder::convergeOnCenter()");
      float newCenterI = data.newCenterI;
      float newCenterJ = data.newCenterJ;
      recalcCenterData recalcCenterData = new recalcCenterData();
      // Runs three passes, each starting from the rounded previous result. On failure data keeps
      // its input values.
      for (int c = 0; c < 3; c++) {
          if (!recalcCenter((int)(newCenterI + 0.5f), (int)(newCenterJ + 0.5f), 1, recalcCenterData)) {
              if( debugInfo != null ) debugInfo.tracker.stopTiming("FinderPatternFinder::convergeOnCenter()");
              return false;
          }
          newCenterI = recalcCenterData.newCenterI;
          newCenterJ = recalcCenterData.newCenterJ;

      }
      data.newCenterI = newCenterI;
      data.newCenterJ = newCenterJ;
      if( debugInfo != null ) debugInfo.tracker.stopTiming("FinderPatternFinder::convergeOnCenter()");
      return true;
  }

  /*
    Runs the sobel finder on the center and keeps the pattern only if it passes the image test.
   */
  private FinderPattern makePattern(float idx, float jdx, int a, int b) {      
      if( debugInfo != null ) debugInfo.tracker.startTiming("FinderPatternFinder::makePattern()");

      // idx is the row and jdx the column, and a and b become sobelFinder's maxI and maxJ.
      FinderPattern pattern = sobelFinder((int)(idx + 0.5f), (int)(jdx + 0.5f), a, b);

      if (pattern == null) {
          if( debugInfo != null ) debugInfo.tracker.stopTiming("FinderPatternFinder::makePattern()");
          return  pattern;
      }

      if (!testPatternInImage(pattern)) {
          pattern = null;
      }

      if( debugInfo != null ) debugInfo.tracker.stopTiming("FinderPatternFinder::makePattern()");
      return pattern;
  }

  public boolean testPatternInImage(FinderPattern pattern) {

      // center of image
      Point3D center = pattern.getCenter();
      // The rings 1, 2 and 3 modules out must be black, white and black. Up to a quarter of each
      // ring may disagree: 2 of 8, 4 of 16 and 6 of 24.
      if(!this.image.get((int)(center.x + 0.5f), (int)(center.y + 0.5f))) return false;
      
      // test for black on interval
      if (!getFromOffsetCenter(pattern, TestCoords0, 8, 
              true, 2)) return false;
      
      // test for white on interval
      if (!getFromOffsetCenter(pattern, TestCoords1, 16,
              false, 4)) return false;      
      
      // test for black on interval
      if (!getFromOffsetCenter(pattern, TestCoords2, 24,
              true, 6)) return false;
      
      return  true;
  }

  // module offsets of the ring at distance 1 from the center
  int[][] TestCoords0 = {
      {-1, 1}, {0, 1}, {1, 1}, {1, 0}, {1, -1}, {0, -1}, {-1, -1}, {-1, 0},
  };

  // module offsets of the ring at distance 2 from the center
  int[][] TestCoords1 = {
     {-2, +2}, {-1, +2}, {0, +2}, {1, +2}, {+2, +2}, {+2, +1}, {+2, +0}, {+2, -1},
     {+2, -2}, {+1, -2}, {0, -2}, {-1, -2}, {-2, -2}, {-2, -1}, {-2, 0}, {-2, 1},
  };

  // module offsets of the ring at distance 3 from the center
  int[][] TestCoords2 = {
      {-3, 3}, {-2, 3}, {-1, 3},{0, 3}, {1, 3}, {2, 3}, {3, 3},
      {3, 2}, {3, 1}, {3, 0}, {3, -1}, {3, -2}, {3, -3},
      {2, -3}, {1, -3}, {0, -3}, {-1, -3}, {-2, -3}, {-3, -3},
      {-3, -2}, {-3, -1}, {-3, 0}, {-3, 1}, {-3, 2}, 
  };

  private boolean getFromOffsetCenter(FinderPattern pattern, int[][] TestCoords, int number
          , boolean state, int testErrorMax) {
      int errcnt = 0;
      Point3D pt = pattern.getCenter();
      Point3D dirA = pattern.getDirA().normalizeNew();
      Point3D dirB = pattern.getDirB().normalizeNew();
      float ModA = pattern.getModA();
      float ModB = pattern.getModB();

      for (int idx = 0; idx < number; idx++) {
          Point3D ptrOffs = pt.copy();
          // Offsets are in modules: ModA pixels along dirA and ModB pixels along dirB.
          ptrOffs.x += dirA.x * ModA * TestCoords[idx][0];
          ptrOffs.x += dirB.x * ModB * TestCoords[idx][1];
          ptrOffs.y += dirA.y * ModA * TestCoords[idx][0];
          ptrOffs.y += dirB.y * ModB * TestCoords[idx][1];

          if (this.image.get(
                  (int)(ptrOffs.x+0.5f), (int)(ptrOffs.y+0.5f)) != state) {
              // Fails on mismatch number testErrorMax + 1.
              if (++errcnt > testErrorMax) return false;
          }             
      }
      return true;
  }

  // squared distance of point (reducerX, reducerY) to the line through (i, j) with direction (normalI, normalJ)
  public float PointToLineDist2(float i, float j, float normalI, float normalJ, float reducerX, float reducerY) {
      float mag2 = normalI*normalI + normalJ*normalJ;
      // handle a zero direction separately
      if (mag2 == 0.0f) {
          return Float.MAX_VALUE;
      }

      // Project the distance vector onto the direction
      float u = ((reducerX - i) * normalI + (reducerY - j) * normalJ)/mag2;
      float dx = normalI * u + i - reducerX;
      float dy = u * normalJ + j - reducerY;

      return dx*dx + dy*dy;
  }


  private static class CenterComparator implements Comparator {
      @Override
      public int compare(Object center1, Object center2) {
          return ((FinderPattern) center2).getCount() - ((FinderPattern) center1).getCount();
      }
  }

  private class PatternEdgeData {
      public int dirCount;
  }

  private class DirSpecificsData {
      public Point3D dirA;
      public Point3D dirB;
  }

  private class intersectLinesData {
      public float iPtX;
      public float iPtY;
  }

  private class HarrisFitterData {
      public float betterX;
      public float betterY;
  }

  private class getSobelValuesData {
      public Vector<Integer> sobelsX = new Vector<Integer>();
      public Vector<Integer> sobelsY = new Vector<Integer>();
  }

  private class shootRays2Data {
      // reference points on the side
      public Vector<Integer> edgePointsJ = new Vector<Integer>();
      public Vector<Integer> edgePointsI = new Vector<Integer>();
      // sub pixel positions of the reference points
      public Vector<Point3D> subPixelPos = new Vector<Point3D>();
  }

  private class ConvergeOnCenterData {
      public float newCenterI;
      public float newCenterJ;
      
      public ConvergeOnCenterData(float centerI, float centerJ) {
          newCenterI = centerI;
          newCenterJ = centerJ;          
      }
  }

  private class recalcCenterData {
      public float newCenterI;
      public float newCenterJ;
  }

  private class FoundPattern2DData {
      public int sumI;
      public int sumJ;
  }

  private class CenterFromEndData {
      public float centerFromEnd;
      public float size;
  }

  private class AdjustCornerData {
      public int cornerI;
      public int cornerJ;
  }

  private class FindCornerData {
      public int foundI;
      public int foundJ;
  }

  private class FindSideData {
      // the resulting position for further calculations
      public int sideI;
      public int sideJ;
  }

}
