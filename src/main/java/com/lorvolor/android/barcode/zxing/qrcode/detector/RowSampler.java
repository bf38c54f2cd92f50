package com.lorvolor.android.barcode.zxing.qrcode.detector;

public class RowSampler {

	/**
	 * 
	 * @param nextSampleData
	 *            receives the next row to test.
	 * @return true if there is a next location to test.
	 */
	public boolean nextSample(RowSamplerData nextSampleData) {

		// The base sampler yields no rows, so subclasses override this.
		return false;
	}

}
