/*
 * Builds a histogram of angles over [-π, π] with a chosen number of bins, remembering for each bin
 * the most intense sample added to it, and then picks the dominant directions. All samples go in
 * through addValue before findPeaks runs. findPeaks smooths the bins circularly, finds local
 * maxima, merges peaks closer than TooCloseAngle and keeps the strongest phase of them. It then
 * appends each kept peak's strongest sample, in bin order, to the holder.
 */
package com.lorvolor.android.barcode.zxing.qrcode.detector;

import java.util.Collections;
import java.util.Vector;

public final class AngleHistogram {

  /**
   * Sample counts per bin; bin k covers angles from -π + 2πk/numBins up to the start of the next
   * bin.
   */
  int[] bins;
  int numBins;
  /**
   * Per-bin record of the highest-intensity sample; it starts at intensity 0, so only positive
   * intensities are ever recorded.
   */
  AngleHistogramMaximum[] maxPixels;
  /**
   * Minimum angular separation between kept peaks, π/4 radians.
   */
  static float TooCloseAngle = (float) (Math.PI / 4.0f);
  
  // Constructors
  public AngleHistogram() {
  }
  
  public AngleHistogram(int gridSize) {
    this.numBins = gridSize; // just used for the bins below
    bins = new int[gridSize];
    maxPixels = new AngleHistogramMaximum[gridSize];
    
    // Initialize them.
    for (int i = 0; i < this.numBins; ++i)
    {
      bins[i] = 0;
      maxPixels[i] = new AngleHistogramMaximum();
      maxPixels[i].intensity = 0.0f;
    }
  }

  /**
   * The bin index is (angle + π) / 2π times numBins, clamped to the last bin; e.g. with 36 bins
   * angle 0 lands in bin 18, and angle π would give 36 and is clamped to 35.
   */
  public void addValue(float angle, int x, int y, float intensity, int theId) {
    // keep slope within bounds
    
    if (angle < -(float) Math.PI){
      // A single 2π correction brings angles from (-3π, 3π) into range; the clamps on the bin
      // index keep any other value inside the array.
      angle += 2.0f * (float) Math.PI;
    }
    if (angle > (float) Math.PI){
      angle -= 2.0f * (float) Math.PI;
    }

    // determine bin
    int whichBin = Math.max(0, (int) ((angle + (float) Math.PI) / (2.0f * (float) Math.PI) * numBins));
    // cap it so it fits
    whichBin = Math.min(numBins - 1, whichBin);
    
    // increment
    bins[whichBin]++;
    
    //used to find the max value
    if (intensity > maxPixels[whichBin].intensity) {
      // The comparison is strict, so on equal intensity the earlier sample is kept.
      maxPixels[whichBin].intensity = intensity;
      maxPixels[whichBin].x = x;
      maxPixels[whichBin].y = y;
      maxPixels[whichBin].angle = angle;
      maxPixels[whichBin].theId = theId;
    }
  }
  
  /**
   * Compares by bin value, not by angle: true when leftHS has the smaller value.
   */
  public boolean PeaksByAngle(AngleHistogramSinglePeak leftHS, AngleHistogramSinglePeak rightHS) {
    return (leftHS.lessThan(rightHS));
  }
  

  public void findPeaks(int phase, int filterInsize, AngleHistogramMaximumHolder finalMaxValues) 
  /* phase is the maximum number of peaks to return */
  {
    float n = 0.0f;
    // filterInsize is a half-width: the kernel has 2 * filterInsize + 1 taps, all 1 except when
    // the half-width is 2, which uses the tapered weights 0.16, 0.5, 1, 0.5, 0.16.
    int halfFilterInsize = filterInsize;
    float[] aveKernal = new float[2 * halfFilterInsize + 1];
    
    // create Average kernal.
    for (int i = 0; i < (2 * halfFilterInsize + 1); ++i) {
      aveKernal[i] = 1.0f;
    }

    if (halfFilterInsize == 2) {
        aveKernal[0] = 0.16F;
        aveKernal[1] = 0.5f;
        aveKernal[2] = 1.0f;
        aveKernal[3] = 0.5f;
        aveKernal[4] = 0.16F;
    }
    
    /* 2. compute the confolution*/
    float[] aveBins = new float[numBins];
    for (int k = 0; k < numBins; ++k) {
      n = 0.0f;
      for (int m = 0; m < (2 * halfFilterInsize + 1); ++m) {
        // Indices wrap modulo numBins, so the smoothing treats -π and π as neighbours; adding
        // numBins keeps the index non-negative as long as the half-width does not exceed numBins.
        int kPlusMmMinus = (k + m - halfFilterInsize + numBins) % numBins;
        n = n + ((float) bins[kPlusMmMinus]) * aveKernal[m];
      }
      aveBins[k] = n;
    }

    // Find local maxima
    Vector<AngleHistogramSinglePeak> peaks = new Vector<AngleHistogramSinglePeak>();
    for (int k = 0; k < numBins; ++k) {
      float thisBin = (float) aveBins[k]; 
      float prevBin = (float) aveBins[(k - 1 + numBins) % numBins];
      float nextBin = (float) aveBins[(k + 1) % numBins];

      // A peak is a positive bin strictly above both its neighbours.
      if ((thisBin > 0.0f) && ((thisBin > prevBin) && (thisBin > nextBin))) {
        peaks.add(new AngleHistogramSinglePeak(k, thisBin));
      } else {
        // For a two-bin plateau both bins pass, one through each clause; when a bin is narrower
        // than TooCloseAngle, the separation pass below then drops one of them.
        float nextNextBin = (float) aveBins[(k + 2) % numBins]; 
        float prevPrevBin = (float) aveBins[(k + numBins - 2) % numBins];

        // Otherwise, we use 3 values to accept a plateau of two equal bins.
        if ((thisBin > 0.0f) &&
            ((thisBin == nextBin && thisBin >= prevBin && nextBin >= nextNextBin) ||
             (thisBin == prevBin && thisBin >= nextBin && prevBin >= prevPrevBin))
           ) {
          peaks.add(new AngleHistogramSinglePeak(k, thisBin));
        }
      } 
    }
    
    // make sure the peaks are not too close angularly.
    boolean wasDeletion = true;
    // Compares each peak with the next in bin order, wrapping the last to the first, and removes
    // the weaker of any pair closer than TooCloseAngle, the later one on a tie. It restarts after
    // every removal until no pair is too close or one peak remains; e.g. with 36 bins, peaks four
    // bins apart (40 degrees) are merged but five apart (50 degrees) are not.
    while (peaks.size() > 1 && wasDeletion) {
      wasDeletion = false;
      for (int i = 0; i < peaks.size();++i) {
        AngleHistogramSinglePeak hsA = peaks.elementAt(i);
        AngleHistogramSinglePeak hsB = peaks.elementAt((i + 1) % peaks.size());
        float binSep = hsB.whichBin - hsA.whichBin;
        float angSep = (binSep / numBins) * 2.0f * (float) Math.PI;
        if (angSep < 0) angSep += 2.0f * (float) Math.PI;
        if (angSep < TooCloseAngle) { // too close, make a decision 
          if (hsB.binVal > hsA.binVal) {
            peaks.removeElementAt(i);
            wasDeletion = true;
            break;
          } else {
            peaks.removeElementAt((i + 1) % peaks.size());
            wasDeletion = true;
            break;
          }   
        }
      }
    }

    // sort the remaining peak corners based on size.
    Collections.sort(peaks);
    // The natural order is ascending by value, so reversing puts the strongest first.
    Collections.reverse(peaks);

    // Keep at most "phase" of the strongest peaks.
    Vector<AngleHistogramSinglePeak> tempMaxValues = new Vector<AngleHistogramSinglePeak>();
    // phase caps how many peaks survive; fewer are kept if fewer were found.
    for (int i = 0; i < peaks.size() && i < phase; ++i) {
      tempMaxValues.add(peaks.elementAt(i));
    }
    
    //sort by angle.
    Collections.sort(tempMaxValues, AngleHistogramSinglePeak.COMPARE_BY_ANGLE);

    // copy the strongest pixel of each peak's bin
    for (int i = 0; i < tempMaxValues.size(); ++i) {
      // Entries are appended to finalMaxValues without clearing it, one per kept peak in ascending
      // bin order.
      AngleHistogramMaximum ps = new AngleHistogramMaximum();
      ps.x = maxPixels[tempMaxValues.elementAt(i).whichBin].x;
      ps.y = maxPixels[tempMaxValues.elementAt(i).whichBin].y;
      ps.intensity = (float) maxPixels[tempMaxValues.elementAt(i).whichBin].intensity; 
      ps.angle = (float) maxPixels[tempMaxValues.elementAt(i).whichBin].angle;
      ps.theId = (int) maxPixels[tempMaxValues.elementAt(i).whichBin].theId; 
      finalMaxValues.maxValues.add(ps);
    }
  }
}
