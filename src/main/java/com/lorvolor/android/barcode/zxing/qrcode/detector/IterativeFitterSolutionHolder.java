package com.lorvolor.android.barcode.zxing.qrcode.detector;

/**
 * Holds a solution of the IterativeFitter.
 */
public final class IterativeFitterSolutionHolder {

	/**
	 * findSoln1 replaces this only when a search converges in range.
	 */
	public IterativeFitterSolution solution;

}
