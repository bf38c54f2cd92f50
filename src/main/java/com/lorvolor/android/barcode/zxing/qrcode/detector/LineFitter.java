package com.lorvolor.android.barcode.zxing.qrcode.detector;

import java.util.Vector;

/**
 * Finds orientation and intercept of line by best fit (SSE).
 * 
 */
public final class LineFitter {

	Vector<Float> x = new Vector<Float>();
	Vector<Float> y = new Vector<Float>();

	public LineFitter() {
	}

	public void addPoint(final float pointX, final float pointY) {
		x.add(pointX);
		y.add(pointY);
	}

	/**
	 * Fits a + b * t by least squares against the axis with the larger spread, so steep lines keep
	 * a finite slope. Returns false when there are no points or all independent values are equal.
	 */
	public boolean calcAB(final LineFitterHolder lineFitterHolder) {
		if (x.isEmpty()) {
			return false;
		}

		float sumX, sumY, sumXSquared, sumXY; // sums
		float averageX, averageY; // average values
		float greatestXDistance, greatestYDistance; // greatest distances from the average

		sumX = sumY = sumXSquared = sumXY = 0;
		greatestXDistance = greatestYDistance = 0;

		// calculate the sum of X and Y as well as the average values
		for (int i = 0; i < x.size(); i++) {
			sumX += x.elementAt(i);
			sumY += y.elementAt(i);
			sumXY += x.elementAt(i) * y.elementAt(i);
		}
		averageX = sumX / x.size();
		averageY = sumY / y.size();

		// calculate the distance between the greatest highs and lows for X and
		// Y
		for (int i = 0; i < x.size(); i++) {
			if (greatestXDistance < Math.abs(x.elementAt(i) - averageX)) {
				greatestXDistance = Math.abs(x.elementAt(i) - averageX);
			}

			if (greatestYDistance < Math.abs(y.elementAt(i) - averageY)) {
				greatestYDistance = Math.abs(y.elementAt(i) - averageY);
			}
		}

		// fit against the axis with the larger spread
		Vector<Float> independent;
		if (greatestXDistance > greatestYDistance) {
			independent = x;
			lineFitterHolder.flipped = false;
		} else {
			independent = y;
			lineFitterHolder.flipped = true;

			// Swaps the sums so sumX is the independent sum. sumXY is symmetric and needs no swap.
			float temp = sumY;
			sumY = sumX;
			sumX = temp;
		}

		for (int i = 0; i < x.size(); i++) {
			sumXSquared += independent.elementAt(i) * independent.elementAt(i);
		}

		// For the points (0,1), (1,3), (2,5), the denominator is 15 - 9 = 6, giving a == 1 and b
		// == 2.
		final float slopeDenominator = (independent.size() * sumXSquared - sumX * sumX);
		if (slopeDenominator == 0) {
			return false;
		}

		lineFitterHolder.a = (sumXSquared * sumY - sumX * sumXY) / slopeDenominator;
		lineFitterHolder.b = (independent.size() * sumXY - sumX * sumY) / slopeDenominator;

		return true;
	}

}
