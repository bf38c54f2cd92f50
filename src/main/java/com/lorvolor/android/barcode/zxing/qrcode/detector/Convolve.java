package com.lorvolor.android.barcode.zxing.qrcode.detector;

public final class Convolve {
  /**
   * 
   *  This method convolves the input with the filter and sets the output.
   *  The result is also copied back into the input buffer.
   * 
   */
  public void ConvolveWithFilterFloat(
               float[] inputData, //buffer from which the ROI is taken
               float[] outputData, //output buffer
               int width, int height, //width and height of the input buffer
               float[] filter, //filter to be used for convolution
               int filterWidth, int filterHeight,
               float filterDivisor) //normalization factor by which the output will be divided
  {
    // Output pixels within half a filter of the border stay 0. Both buffers need width * height
    // elements, and the filter is stored row by row.
    int halfWidth = filterWidth / 2;
    int halfHeight = filterHeight / 2;
    float outputVal = 0;
    // A divisor of 0 makes this reciprocal infinite.
    float divisorFloat = 1.0f / filterDivisor;
    //set every pixel in the output to 0 so that in the end the border is 0.
    int i;
    for (i = 0; i < width * height; ++i) {
      outputData[i] = 0.0f;
    }
    // i is the column and j is the row.
    for (i = halfWidth; i < width - halfWidth; ++i)
    {
      for (int j = halfHeight; j < height - halfHeight; ++j)
      {
        float sum = 0;
        for (int u = 0; u < filterWidth; ++u)
        {
          for (int v = 0; v < filterHeight; ++v)
          {
            sum += inputData[(j + v - halfHeight) * width + i + u - halfWidth] 
						                * filter[v * filterWidth + u];
          }
        }
        outputVal = sum * divisorFloat;
        
        outputData[j * width + i] = outputVal;
      }
    }
    // The input buffer is overwritten with the result, border zeros included.
    for (i = 0; i < width * height; ++i) {
      inputData[i] = outputData[i];
    }
  }
}
