/*
 * Records the best candidate from findSoln1's search: the three points along the camera rays,
 * their lengths, projected image points and the squared error that ranks them.
 */
package com.lorvolor.android.barcode.zxing.qrcode.detector;

import com.lorvolor.android.barcode.zxing.qrcode.Point3D;

/**
	 * 
	 * internal calculation solution.
	 */
	public final class IterativeFitterSolution {
		public Point3D R0;
		public Point3D R1;
		public Point3D R2;
		public float d0;
		public float d1;
		public float d2;

		public Point3D I1_a;
		public Point3D I1_b;
		public Point3D I2_a;
		public Point3D I2_b;

		public float sumSq;
		/**
		 * Set true by findSoln1 only when the search converges inside its bounds.
		 */
		public boolean validFlag = false;

		public int iterations;

	}
