package com.lorvolor.android.barcode.zxing.qrcode.detector;

import com.lorvolor.android.barcode.zxing.DebugInfo;
import com.lorvolor.android.barcode.zxing.DecodeHintType;
import com.lorvolor.android.barcode.zxing.FormatException;
import com.lorvolor.android.barcode.zxing.HTMLDebugOutput;
import com.lorvolor.android.barcode.zxing.NotFoundException;
import com.lorvolor.android.barcode.zxing.ReaderException;
import com.lorvolor.android.barcode.zxing.ResultPoint;
import com.lorvolor.android.barcode.zxing.ResultPointCallback;
import com.lorvolor.android.barcode.zxing.common.BitMatrix;
import com.lorvolor.android.barcode.zxing.common.DetectorResult;
import com.lorvolor.android.barcode.zxing.common.GridSampler;
import com.lorvolor.android.barcode.zxing.common.PerspectiveTransform;
import com.lorvolor.android.barcode.zxing.qrcode.CameraParameters;
import com.lorvolor.android.barcode.zxing.qrcode.Point3D;
import com.lorvolor.android.barcode.zxing.qrcode.QRCodeParameters;
import com.lorvolor.android.barcode.zxing.qrcode.decoder.Version;

import java.util.Hashtable;

/**
 * Locates a QR code in a binary image and samples it into a square module grid. detect() must
 * succeed first: detectSkew() and detectCamera() reuse the finder patterns and dimension it
 * stores.
 */
public class Detector {
	private final BitMatrix image;
	private HTMLDebugOutput htmlOut;
	private DebugInfo debugInfo;
	private QRCodeParameters codeParam;
	private CameraParameters camParam;
	/**
	 * Modules per side. Set by detect() or detectCamera() and read by detectSkew(), so it stays
	 * valid only after one of those has run.
	 */
	int dimension;
	private FinderPattern topLeft;
	private FinderPattern topRight;
	private FinderPattern bottomLeft;
	private AlignmentPattern bottomRight;
	private ResultPointCallback resultPointCallback;

	public Detector(BitMatrix image, HTMLDebugOutput htmlOut,
			QRCodeParameters detectParams, CameraParameters camParams,
			DebugInfo debugInfo) {
		this.image = image;
		this.htmlOut = htmlOut;
		this.codeParam = detectParams;
		this.camParam = camParams;
		this.debugInfo = debugInfo;
	}

	/**
	 * No debug output; default code and camera parameters.
	 */
	public Detector(BitMatrix image) {
		this.image = image;
		this.htmlOut = null;
		this.debugInfo = null;
		this.codeParam = new QRCodeParameters();
		this.camParam = new CameraParameters();
	}

	protected BitMatrix getImage() {
		return image;
	}

	protected ResultPointCallback getResultPointCallback() {
		return resultPointCallback;
	}

	public DetectorResult detect() throws NotFoundException, FormatException {
		return detect(null);
	}

	public DetectorResult detect(Hashtable hints) throws NotFoundException,
			FormatException {
		// Without hints there is no point callback, and the finder gets null.
		resultPointCallback = hints == null ? null
				: (ResultPointCallback) hints
						.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);

		if (debugInfo != null)
			debugInfo.tracker.startTiming("QR Detector::detect() finderPatternFinder");

		FinderPatternFinder finder = new FinderPatternFinder(image, htmlOut,
				debugInfo, resultPointCallback);

		try {
			FinderPatternInfo info = finder.find(hints);
			topLeft = info.getTopLeft();
			topRight = info.getTopRight();
			bottomLeft = info.getBottomLeft();
			// Cleared on every call so a later detectSkew() or detectCamera() never sees an
			// alignment pattern from an earlier image.
			bottomRight = null;
			if (debugInfo != null)
				debugInfo
						.tracker.stopTiming("QR Detector::detect() finderPatternFinder");
		} catch (ReaderException re) {
			if (debugInfo != null) {
				debugInfo.reason = "missing target marks";
				debugInfo
						.tracker.stopTiming("QR Detector::detect() finderPatternFinder");
			}
			// Any ReaderException from the finder is reported as NotFoundException.
			throw (NotFoundException.getNotFoundInstance());
		}

		float moduleSize = calculateModuleSize(topLeft, topRight, bottomLeft);
		// A known version fixes the size: 21 + 4 per version step, e.g. version 3 gives (3 - 1) *
		// 4 + 21 = 29.
		if (codeParam.version > 0)
			dimension = (codeParam.version - 1) * 4 + 21;
		else {

			dimension = computeDimension(topLeft, topRight, bottomLeft,
					moduleSize);
		}
		Version provisionalVersion = Version
				.getProvisionalVersionForDimension(dimension);
		provisionalVersion.getDimensionForVersion();

		Point3D rightDir = topRight.getCenter().minusNew(topLeft.getCenter());
		rightDir.normalizeSelf();
		Point3D topDir = bottomLeft.getCenter().minusNew(topLeft.getCenter());
		topDir.normalizeSelf();

		// All three patterns must share one axis frame before their directions, sizes and corners
		// are used below.
		topLeft.orientToAxes(rightDir, topDir);
		topRight.orientToAxes(rightDir, topDir);
		bottomLeft.orientToAxes(rightDir, topDir);
		if (debugInfo != null)
			debugInfo
					.tracker.startTiming("QR Detector::detect() alignmentPattern");

		// Shift the topRight corners by half of getModA() along its A direction, and the
		// bottomLeft corners along its B direction, to build the two lines intersected below.
		Point3D topRightExtendedRightDir = topRight.getDirA().normalizeNew();
		topRightExtendedRightDir.multiplySelf(topRight.getModA() / 2);

		Point3D bottomLeftExtendedTopDir = bottomLeft.getDirB().normalizeNew();
		bottomLeftExtendedTopDir.multiplySelf(bottomLeft.getModB() / 2);

		Point3D topRightC0 = topRight.getCorner(0).copy();
		topRightC0.plusSelf(topRightExtendedRightDir);
		Point3D topRightC3 = topRight.getCorner(3).copy();
		topRightC3.plusSelf(topRightExtendedRightDir);
		Point3D bottomLeftC0 = bottomLeft.getCorner(0).copy();
		bottomLeftC0.plusSelf(bottomLeftExtendedTopDir);
		Point3D bottomLeftC1 = bottomLeft.getCorner(1).copy();
		bottomLeftC1.plusSelf(bottomLeftExtendedTopDir);

		boolean validIntersect = false;
		float X = 0;
		float Y = 0;
		// Version 1 has no alignment pattern, so the search runs only when the provisional version
		// lists centers.
		if (provisionalVersion.getAlignmentPatternCenters().length > 0) {
			// Denominator of the line-line intersection formula for the line through topRightC0
			// and topRightC3 and the line through bottomLeftC0 and bottomLeftC1. Zero means the
			// lines are parallel, so no estimate is made.
			float d = ((topRightC0.x - topRightC3.x)
					* (bottomLeftC0.y - bottomLeftC1.y) - (topRightC0.y - topRightC3.y)
					* (bottomLeftC0.x - bottomLeftC1.x));
			if (d == 0) {
				validIntersect = false;
			} else {
				float a = (topRightC0.x * topRightC3.y - topRightC0.y
						* topRightC3.x);
				float b = (bottomLeftC0.x * bottomLeftC1.y - bottomLeftC0.y
						* bottomLeftC1.x);
				validIntersect = true;
				X = (a * (bottomLeftC0.x - bottomLeftC1.x) - b
						* (topRightC0.x - topRightC3.x))
						/ d;
				Y = (a * (bottomLeftC0.y - bottomLeftC1.y) - b
						* (topRightC0.y - topRightC3.y))
						/ d;
			}
			if (validIntersect) {
				Point3D dirX = bottomLeftC1.copy();
				dirX.minusSelf(bottomLeftC0);
				dirX.normalizeSelf();
				// Scale the unit directions to module-sized steps so the finder searches in module
				// units.
				dirX.multiplySelf(topRight.getModA());
				Point3D dirY = topRightC3.copy();
				dirY.minusSelf(topRightC0);
				dirY.normalizeSelf();
				dirY.multiplySelf(bottomLeft.getModB());
				bottomRight = findAlignmentInRegion(X, Y, dirX, dirY);
			}
		}
		if (debugInfo != null)
			debugInfo
					.tracker.stopTiming("QR Detector::detect() alignmentPattern");

		if (debugInfo != null)
			debugInfo
					.tracker.startTiming("QR Detector::detect() transform/SampleGrid");
		// With bottomRight still null, createTransform invents the fourth corner.
		PerspectiveTransform transform = createTransform(topLeft, topRight,
				bottomLeft, bottomRight, dimension);
		BitMatrix bits = sampleGrid(image, transform, dimension, htmlOut);

		ResultPoint[] points;
		if (bottomRight == null) {
			// Point order is bottomLeft, topLeft, topRight, then the alignment pattern if found.
			points = new ResultPoint[] { bottomLeft, topLeft, topRight };
		} else {
			points = new ResultPoint[] { bottomLeft, topLeft, topRight,
					bottomRight };
		}
		if (debugInfo != null)
			debugInfo
					.tracker.stopTiming("QR Detector::detect() transform/SampleGrid");
		if (debugInfo != null)
			debugInfo
					.tracker.startTiming("QR Detector::detect() DetectorResult");
		DetectorResult ret = new DetectorResult(bits, points);
		if (debugInfo != null)
			debugInfo
					.tracker.stopTiming("QR Detector::detect() DetectorResult");

		return ret;
	}

	protected DetectorResult detectSkew() throws NotFoundException {
		// Needs finder patterns from an earlier successful detect().
		if (topLeft == null || topRight == null || bottomLeft == null) {
			throw (NotFoundException.getNotFoundInstance());
		}
		if (bottomRight == null) {
			// Unit vector from topLeft to topRight. If the centers coincide it stays zero, and the
			// estimate falls on bottomLeft.
			float d0 = topRight.getX() - topLeft.getX();
			float d1 = topRight.getY() - topLeft.getY();
			float d = (float) Math.sqrt(d0 * d0 + d1 * d1);
			if (d != 0) {
				d0 /= d;
				d1 /= d;
			}
			// Finder centers are dimension - 7 modules apart (3.5 from each edge), e.g. 18 for
			// dimension 25.
			float x = bottomLeft.getX()
					+ (bottomLeft.getModA() * d0 * (dimension - 7));
			float y = bottomLeft.getY()
					+ (bottomLeft.getModB() * d1 * (dimension - 7));
			float modSizeX = topRight.getModA();
			float modSizeY = bottomLeft.getModB();
			bottomRight = new AlignmentPattern(x, y, modSizeX, modSizeY);
		}

		BitMatrix bits = sampleGridSkew(image, dimension, topLeft, topRight,
				bottomLeft, bottomRight, htmlOut);

		ResultPoint[] points;
		if (bottomRight == null) {
			points = new ResultPoint[] { bottomLeft, topLeft, topRight };
		} else {
			points = new ResultPoint[] { bottomLeft, topLeft, topRight,
					bottomRight };
		}

		return new DetectorResult(bits, points);
	}

	public DetectorResult detectCamera() throws NotFoundException {
		if (topLeft == null || topRight == null || bottomLeft == null)
			throw (NotFoundException.getNotFoundInstance());
		if (codeParam.version > 0)
			dimension = (codeParam.version - 1) * 4 + 21;
		else {
			// total rough estimate

			float estimatedModuleSizeX = (topLeft.getModA() + topRight
					.getModA()) / 2;
			// Center distance in modules plus 7 gives the side length. Subtract 21, snap to a
			// multiple of 4, then add 21 back. Example: distance 150, module size 6: 25 + 7 - 21 =
			// 11, r = 3 so +1 gives 12, result 33. A remainder of exactly 2 rounds down. Java's %
			// keeps the sign of a negative dividend, so negative values move toward zero.
			int roughDimension = (int) (topLeft.getCenter().minusNew(
					topRight.getCenter()).mag()
					/ estimatedModuleSizeX) + 7 - 21;
			int r = roughDimension % 4;
			if (r > 2)
				roughDimension += 4 - r;
			else
				roughDimension -= r;
			roughDimension += 21;
			dimension = roughDimension;
		}

		IterativeFitter fitter = new IterativeFitter(camParam, codeParam,
				topLeft, topRight, bottomLeft, image.getWidth(),
				image.getHeight(), dimension);

		IterativeFitterSolutionHolder best = new IterativeFitterSolutionHolder();

		if (camParam.genericModel)
			fitter.findSoln1(1.2f, 21.0f, best);
		else
			fitter.findSoln1(5.0f, 609.6f, best);

		// No fit, or a fit not flagged valid, counts as not found.
		if (best.solution == null || !best.solution.validFlag)
			throw (NotFoundException.getNotFoundInstance());

		BitMatrix bits = sampleGridCamera(image, dimension, fitter, best,
				htmlOut);

		ResultPoint[] points;
		if (bottomRight == null) {
			points = new ResultPoint[] { bottomLeft, topLeft, topRight };
		} else {
			points = new ResultPoint[] { bottomLeft, topLeft, topRight,
					bottomRight };
		}

		return new DetectorResult(bits, points);

	}

	/**
	 * Creates a transform for the detected corners.
	 * 
	 * @param topLeft
	 *            The top left location
	 * @param topRight
	 *            The top right location
	 * @param bottomLeft
	 *            The bottom left location
	 * @param bottomRight
	 *            The bottom right location
	 * @param dimension
	 *            The number of modules per side
	 */
	public PerspectiveTransform createTransform(ResultPoint topLeft,
			ResultPoint topRight, ResultPoint bottomLeft,
			ResultPoint bottomRight, int dimension) {
		// Finder centers lie 3.5 modules from the edges, e.g. 17.5 for dimension 21. The alignment
		// pattern center sits 3 modules further in.
		float dimMinusThree = (float) dimension - 3.5f;
		float bottomRightX;
		float bottomRightY;
		float sourceBottomRightX;
		float sourceBottomRightY;
		if (bottomRight != null) {
			bottomRightX = bottomRight.getX();
			bottomRightY = bottomRight.getY();
			sourceBottomRightX = sourceBottomRightY = dimMinusThree - 3.0f;
		} else {
			// Don't have an alignment pattern, just make up the bottom-right
			// point
			bottomRightX = (topRight.getX() - topLeft.getX()) + bottomLeft.getX();
			bottomRightY = (topRight.getY() - topLeft.getY()) + bottomLeft.getY();
			sourceBottomRightX = sourceBottomRightY = dimMinusThree;
		}

		PerspectiveTransform transform = PerspectiveTransform
				.quadrilateralToQuadrilateral(3.5f, 3.5f, dimMinusThree, 3.5f,
						sourceBottomRightX, sourceBottomRightY, 3.5f, dimMinusThree,
						topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(),
						bottomRightX, bottomRightY, bottomLeft.getX(), bottomLeft.getY());

		return transform;
	}

	private static BitMatrix sampleGrid(BitMatrix image,
			PerspectiveTransform transform, int dimension,
			HTMLDebugOutput htmlOut) throws NotFoundException {

		return GridSampler.getInstance().sampleGrid(image, dimension, transform);
	}

	private BitMatrix sampleGridSkew(BitMatrix image, int dimension,
			FinderPattern topLeft, FinderPattern topRight,
			FinderPattern bottomLeft, AlignmentPattern bottomRight,
			HTMLDebugOutput htmlOut) {

		float dimMinusThree = (float) dimension - 3.5f;
		BitMatrix bits = new BitMatrix(dimension);

		// First compute module sizes of left and right sides of QR Code
		for (int y = 0; y < dimension; y++) {
			// Maps the center of row y so that row 3 gives 0 and row dimension - 4 gives 1. Rows
			// outside that range extrapolate past 0 and 1.
			float fractionFromTop = (y + 0.5f - 3.5f) / (dimMinusThree - 3.5f);
			float leftX = topLeft.getX() + (topRight.getX() - topLeft.getX())
					* fractionFromTop;
			float leftY = topLeft.getY() + (topRight.getY() - topLeft.getY())
					* fractionFromTop;
			float rightX = bottomLeft.getX()
					+ (bottomRight.getX() - bottomLeft.getX())
					* fractionFromTop;
			float leftModSize = topLeft.getModB()
					+ (topRight.getModA() - topLeft.getModB())
					* fractionFromTop;
			float rightModSize = bottomLeft.getModB()
					+ (bottomRight.getEstimatedModuleSizeY() - bottomLeft
							.getModB()) * fractionFromTop;
			float[] modSizesX = new float[dimension];
			for (int x = 0; x < dimension; x++) {
				float fractionFromLeft = (x + 0.5f - 3.5f) / (dimMinusThree - 3.5f);
				modSizesX[x] = leftModSize
						+ (rightModSize - leftModSize) * fractionFromLeft;
			}
			float currentY = leftY - modSizesX[0] / 2 - modSizesX[1]
					- modSizesX[2] - modSizesX[3] / 2;
			for (int x = 0; x < dimension; x++) {
				float fractionFromLeft = (x + 0.5f - 3.5f) / (dimMinusThree - 3.5f);
				float currentX = leftX + fractionFromLeft * (rightX - leftX);

				// Adding 0.5 before truncating picks the nearest pixel for non-negative
				// coordinates.
				if (image.get((int) (0.5f + currentX), (int) (0.5f + currentY))) {
					bits.set(y, x);
				}
				currentY += modSizesX[x];
			}

		}

		return bits;
	}

	private BitMatrix sampleGridCamera(BitMatrix image, int dimension,
			IterativeFitter fitter, IterativeFitterSolutionHolder holder,
			HTMLDebugOutput htmlOut) {

		BitMatrix bits = new BitMatrix(dimension);

		Point3D rInv0 = holder.solution.R1.minusNew(holder.solution.R0);
		rInv0.normalizeSelf();
		Point3D rInv2 = holder.solution.R2.minusNew(holder.solution.R0);
		rInv2.normalizeSelf();

		// Start 3.5 module steps back along both directions from R0, so that the (x + 0.5) and (y
		// + 0.5) offsets land on module centers.
		Point3D modOffset1 = rInv0.multiplyNew(-3.5f * fitter.codeParam.altSizeX);
		Point3D modOffset2 = rInv2.multiplyNew(-3.5f * fitter.codeParam.altSizeY);
		Point3D modOffset = holder.solution.R0.plusNew(modOffset1);
		modOffset.plusSelf(modOffset2);
		for (int x = 0; x < dimension; x++) {
			for (int y = 0; y < dimension; y++) {
				modOffset1 = rInv0.multiplyNew((x + 0.5f)
						* fitter.codeParam.altSizeX);
				modOffset2 = rInv2.multiplyNew((y + 0.5f)
						* fitter.codeParam.altSizeY);
				Point3D PSample = modOffset.plusNew(modOffset1);
				PSample.plusSelf(modOffset2);

				PSample = fitter.cameraPlane(PSample);
				PSample = fitter.imageCoord(PSample);
				// Clamp into the image so get() stays in range. Samples outside the frame read
				// edge pixels.
				if (PSample.x < 0)
					PSample.x = 0;
				if (PSample.y < 0)
					PSample.y = 0;
				if (PSample.x > image.getWidth() - 1)
					PSample.x = image.getWidth() - 1;
				if (PSample.y > image.getHeight() - 1)
					PSample.y = image.getHeight() - 1;
				if (image.get((int) (PSample.x + 0.5f),
						(int) (PSample.y + 0.5f))) {
					bits.set(x, y);
				}

			}
		}

		return bits;
	}

	/**
	 * Computes an average estimated module size based on estimated derived from
	 * the positions of the three finder patterns.
	 */
	protected float calculateModuleSize(ResultPoint topLeft,
			ResultPoint topRight, ResultPoint bottomLeft) {
		// Take the average
		return (calculateModuleSizeOneWay(topLeft, topRight) + calculateModuleSizeOneWay(
				topLeft, bottomLeft)) / 2.0f;
	}

	protected static int computeDimension(ResultPoint topLeft,
			ResultPoint topRight, ResultPoint bottomLeft, float moduleSize) {
		int tltrCentersDimension = round(ResultPoint.distance(topLeft, topRight) / moduleSize);
		int tlblCentersDimension = round(ResultPoint.distance(topLeft, bottomLeft) / moduleSize);
		// Average center distance in modules plus 7. Valid sizes are 1 mod 4, so snap to one: 24
		// becomes 25, 23 becomes 25, 22 becomes 21.
		int dimension = ((tltrCentersDimension + tlblCentersDimension) >> 1) + 7;
		switch (dimension & 0x03) { // mod 4
		case 0:
			dimension++;
			break;
		// 1? do nothing
		case 2:
			dimension--;
			break;
		case 3:
			dimension += 2;
			break;
		}

		return dimension;
	}

	/**
	 * Estimates module size based on two finder patterns -- it uses
	 * {@link #sizeOfBlackWhiteBlackRunBothWays(int, int, int, int)} to figure
	 * the width of each, measuring along the axis between their centers.
	 */
	private float calculateModuleSizeOneWay(ResultPoint pattern,
			ResultPoint otherPattern) {
		float moduleSizeEst1 = sizeOfBlackWhiteBlackRunBothWays(
				(int) pattern.getX(), (int) pattern.getY(),
				(int) otherPattern.getX(), (int) otherPattern.getY());
		float moduleSizeEst2 = sizeOfBlackWhiteBlackRunBothWays(
				(int) otherPattern.getX(), (int) otherPattern.getY(),
				(int) pattern.getX(), (int) pattern.getY());
		// If one direction gave NaN, use the other one alone. If both did, NaN is returned.
		if (Float.isNaN(moduleSizeEst1)) {
			return moduleSizeEst2 / 7.0f;
		}
		if (Float.isNaN(moduleSizeEst2)) {
			return moduleSizeEst1 / 7.0f;
		}
		// Average them, and divide by 7 since we've counted the width of 3
		// black modules,
		// and 1 white and 1 black module on either side. Ergo, divide sum by 14.
		return (moduleSizeEst1 + moduleSizeEst2) / 14.0f;
	}

	/**
	 * See {@link #sizeOfBlackWhiteBlackRun(int, int, int, int)}; computes the
	 * total width of a finder pattern by looking for a black-white-black run
	 * from the center in the direction of another point (another finder
	 * pattern center), and in the opposite direction too.
	 */
	private float sizeOfBlackWhiteBlackRunBothWays(int fromX, int fromY,
			int toX, int toY) {

		float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);

		// Now count other way -- don't run off image though of course
		int otherToX = fromX - (toX - fromX);
		if (otherToX < 0) {
			otherToX = -1;
		} else if (otherToX >= image.getWidth()) {
			otherToX = image.getWidth();
		}
		int otherToY = fromY - (toY - fromY);
		if (otherToY < 0) {
			otherToY = -1;
		} else if (otherToY >= image.getHeight()) {
			otherToY = image.getHeight();
		}
		result += sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY);

		return result - 1.0f; // -1 because we counted the middle pixel twice
	}

	/**
	 * <p>
	 * This method traces a line from a point in the image, in the direction
	 * towards another point. It begins in a black region, and keeps going until
	 * it finds white, then black, then white again. It reports the distance
	 * from the start to this point.
	 * </p>
	 * 
	 * <p>
	 * This is used when figuring out how wide a finder pattern is, when the
	 * finder pattern may be skewed or rotated.
	 * </p>
	 */
	private float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX,
			int toY) {
		// Bresenham line algorithm
		boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
		int fromX2, fromY2, toX2, toY2;
		// Swap axes so x is always the major axis and advances one pixel per step.
		if (steep) {
			fromX2 = fromY;
			fromY2 = fromX;
			toX2 = toY;
			toY2 = toX;
		} else {
			fromX2 = fromX;
			fromY2 = fromY;
			toX2 = toX;
			toY2 = toY;
		}
		int dx2 = Math.abs(toX2 - fromX2);
		int dy2 = Math.abs(toY2 - fromY2);
		// Start the error term at -dx/2 so y steps at the midpoint, as in Bresenham.
		int error = -dx2 >> 1;
		int xStep = fromX2 < toX2 ? 1 : -1;
		int yStep = fromY2 < toY2 ? 1 : -1;
		// The state counts color changes along the line. Reaching 3 means black, white, black,
		// then white again.
		int state = 0; // In black pixels, looking for white, first or second
		// Loop up until x == toX, but not beyond
		for (int x = fromX2, y = fromY2; x != toX2; x += xStep) {
			int realX = steep ? y : x;
			int realY = steep ? x : y;
			// Does current pixel mean we have moved white to black or vice versa?
			if (state == 1) { // that is, right now we are in a white streak
				if (image.get(realX, realY)) {
					state++;
				}
			} else {
				if (!image.get(realX, realY)) {
					state++;
				}
			}

			// The distance runs to the first pixel of the second white run.
			if (state == 3) { // Found black, white, black, and stumbled back
								// onto white; done
				// Calc distance, and accurate here since we've found black
				// again
				int diffX = x - fromX2;
				int diffY = y - fromY2;
				return (float) Math.sqrt((double) (diffX * diffX + diffY
						* diffY));
			}
			error += dy2;
			if (error > 0) {
				// Stop once y has reached the target row too.
				if (y == toY2) {
					break;
				}
				y += yStep;
				error -= dx2;
			}
		}
		// Hit right edge of bit matrix before getting to other end? Return
		// actual distance we went out
		int diffX2 = toX2 - fromX2;
		int diffY2 = toY2 - fromY2;
		return (float) Math.sqrt((double) (diffX2 * diffX2 + diffY2 * diffY2));
	}

	/**
	 * <p>
	 * Attempts to locate an alignment pattern in a limited region of the image,
	 * which is guessed to contain it. This method uses
	 * {@link AlignmentPatternFinder}.
	 * </p>
	 * 
	 * @param estAlignmentX
	 *            x coordinate of center of area probably containing alignment
	 *            pattern
	 * @param estAlignmentY
	 *            y coordinate of above
	 * @param ModPatternDirX
	 *            module-sized step along the code's x direction
	 * @param ModPatternDirY
	 *            module-sized step along the code's y direction
	 * @return the {@link AlignmentPattern} returned by the finder
	 */
	protected AlignmentPattern findAlignmentInRegion(float estAlignmentX,
			float estAlignmentY, Point3D ModPatternDirX, Point3D ModPatternDirY) {
		AlignmentPatternFinder finder = new AlignmentPatternFinder(image,
				estAlignmentX, estAlignmentY, ModPatternDirX, ModPatternDirY,
				debugInfo);

		return finder.find();

	}

	/**
	 * Truncating after adding 0.5 rounds halves up for non-negative values. Negative values round
	 * toward zero, e.g. -1.7 gives -1.
	 */
	private static int round(float d) {
		return (int) (d + 0.5f);
	}
}
