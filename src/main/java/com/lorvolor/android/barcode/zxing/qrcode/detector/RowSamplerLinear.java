package com.lorvolor.android.barcode.zxing.qrcode.detector;

/**
 * Samples every rowSkip-th row, starting at row rowSkip-1.
 */

public class RowSamplerLinear extends RowSampler {

	private int numRows; //number of rows
	private int rowSkip; //gap
	private int where;


	public RowSamplerLinear(int numRows, int rowSkip) {
		super();
		this.numRows = numRows;
		this.rowSkip = rowSkip;
		// rowSkip 4 gives rows 3, 7, 11 and so on.
		this.where = rowSkip-1;
	}

	@Override
	public boolean nextSample(RowSamplerData nextSampleData) {

		nextSampleData.row = this.where;
		this.where += rowSkip;
		// Once past numRows, where keeps growing, so every later call also returns false.
		return (nextSampleData.row < numRows);
	}
	
	public class nextSampleData{
		
		int row;
		
	}

}
