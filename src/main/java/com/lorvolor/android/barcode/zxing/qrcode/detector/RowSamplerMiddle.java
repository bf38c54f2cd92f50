package com.lorvolor.android.barcode.zxing.qrcode.detector;

/**
 *Samples rows starting at the middle row and alternating outward by rowSkip.
 */

public class RowSamplerMiddle extends RowSampler {


	private int middle; // the middle
	private int rowSkip; // the step which we want
	private int which; //iterator of sorts...
	private float borderFrac; //% of numRows to go away from edges
	private int numRows; // num total rows
	
	private int numCols;
	
	public RowSamplerMiddle(int numRows,int numCols, int rowSkip,
			float borderFrac) {
		super();
		this.numRows = numRows;
		this.numCols = numCols;
		this.rowSkip = rowSkip;
		this.borderFrac = borderFrac;
		// which / 2 is 0 on the first call, so middle comes first. With middle 50 and rowSkip 10,
		// the order is 50, 60, 40, 70, 30.
		this.which = 1; // start with the obvious "center" first.
		this.middle =  numRows / 2;
	}


	@Override
	public boolean nextSample(RowSamplerData nextSampleData) {


		if ((which & 1) != 0 )
		{ // odd go lower.
			nextSampleData.row = middle - rowSkip * (which / 2);
		}
		else
		{ // even go higher.
			nextSampleData.row = middle + rowSkip * (which / 2);
		}


		this.which++;
		// Only the upper side is trimmed by borderFrac. Row 0 and any row below it are rejected.
		boolean returnTruth = (nextSampleData.row < (int) ((1.0f - borderFrac)
				* this.numRows)) && (nextSampleData.row >0);
		
		return returnTruth;
	}

	public void getColExtents(RowSamplerColumnExtentsData rscd) {
		// numCols 640 with borderFrac 0.1 gives columns 64 to 576.
		rscd.colStart = (int) (this.borderFrac * this.numCols);
		rscd.colEnd = (int) ((1.0f - borderFrac) * this.numCols);

	}

}
