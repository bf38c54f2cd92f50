package com.lorvolor.android.barcode.zxing.qrcode.detector;

import com.lorvolor.android.barcode.zxing.qrcode.CameraParameters;
import com.lorvolor.android.barcode.zxing.qrcode.Point3D;
import com.lorvolor.android.barcode.zxing.qrcode.QRCodeParameters;

/**
 * This class provides a way to find the distance from the camera to the finder
 * patterns and orientation of a QR code.
 */
public final class IterativeFitter {

	/**
         * Inner class to encapsulate parameter data for IterativeFitter 
         */
	public class CalcParams {
		/**
		 * Inputs shared by every calcSumSq call in one search: unit rays through the three pattern
		 * centers, their image positions, target distances from pattern 0 to 1 and 0 to 2, and
		 * module sizes.
		 */
		IterativeFitter fitter = null;
		Point3D ray0;
		Point3D ray1;
		Point3D ray2;
		Point3D I0;
		Point3D I1;
		Point3D I2;
		float d_0_1_ref;
		float d_0_2_ref;
		float modSizeX;
		float modSizeY;
		int iterations = 0;
	}

	public QRCodeParameters codeParam; // 3d representation.

	public static float CheckDistEps = 0.01f;
 
	public CameraParameters camParam;
	public FinderPattern tm0;
	public FinderPattern tm1;
	public FinderPattern tm2;

	int imageSizeX;
	int imageSizeY;

	int numModuleOnSide;


	public IterativeFitter(final CameraParameters c_param, final QRCodeParameters codeParam,
			final FinderPattern tm0, final FinderPattern tm1,
			final FinderPattern tm2, final int image_width, 
			final int image_height, final int numModulesPerSide) {

		camParam = c_param;
		this.codeParam = codeParam;
		this.tm0 = tm0;
		this.tm1 = tm1;
		this.tm2 = tm2;

		imageSizeX = image_width;
		imageSizeY = image_height;

		numModuleOnSide = numModulesPerSide;
	}

	/**
	 * 
	 * @param inp
	 *            model plane vector
	 * @return a camera plane point.
	 */
	public Point3D cameraPlane(final Point3D inp) {
		// A zero z is returned unchanged to avoid dividing by zero. Otherwise the point is scaled
		// so z equals f: with f 1, (2,4,8) becomes (0.25,0.5,1).
		if (inp.z == 0.0f) {
			return inp;
		}
		final float mult = this.camParam.f / inp.z;
		return (inp.multiplyNew(mult));
	}

	/**
	 * 
	 * @param inp
	 *            camera space point
	 * @return a new point in image space.
	 */
	public Point3D imageCoord(final Point3D inp) {
		final float image_x = (inp.x / this.camParam.imagePlaneX + .5f)	* this.imageSizeX;
		// The y axis is flipped. With imagePlaneY 2 and imageSizeY 480, y 0.5 maps to 480 - 0.75 *
		// 480 = 120.
		final float image_y = this.imageSizeY- (inp.y / this.camParam.imagePlaneY + .5f)	* this.imageSizeY;
		return new Point3D(image_x, image_y, 0.0f);
	}

	/**
	 * calc possible values of |d01_new| given d0_0 magnitude and d0_1's
	 * direction where d01_new = d0_1 - d0_0 the value is the offset along dirb
	 * that the new position will be at.
	 * 
	 * @param d0_0
	 * @param radius
	 * @param dir
	 * @return the two candidate offsets along dir.
	 */
	public float[] calcPossiblePoint(final Point3D d0_0, final float radius,
			final Point3D dir) {
		float retParam[] = { -1.0f, -1.0f };
		// Solves |t*dir - d0_0| = radius for t, assuming dir is unit length. With d0_0 (0,0,5),
		// dir (0,0,1) and radius 3, the discriminant is 36 and the roots are 2 and 8.
		final float dotFactor = d0_0.x * dir.x + d0_0.y * dir.y + d0_0.z * dir.z;
		final float sqrtofneg = 4.0f * dotFactor * dotFactor
		- 4.0f
		* (d0_0.x * d0_0.x + d0_0.y * d0_0.y + d0_0.z * d0_0.z
				- radius * radius);

		// A negative discriminant is clamped to zero, so both roots fall on the closest approach.
		final float bigOff = (float) Math.sqrt(sqrtofneg < 0.0f ? 0.0f
				: sqrtofneg) / 2.0f;
		retParam[0] = dotFactor - bigOff;
		retParam[1] = dotFactor + bigOff;

		return (retParam);
	}

	/**
	 * @param d0_0 - model plane point
	 * @param radius - the distance to scale
	 * @param dir - normalized vector from base
	 * @return radius divided by the offset length, or -1 if it cannot be calculated
	 */
	public float calcMaxDist(final Point3D d0_0, final float radius,
			final Point3D dir) {
		final float bigOffSq = d0_0.y * d0_0.y + d0_0.z
				* d0_0.z - (d0_0.x * (dir.x - 1.0f) + d0_0.y * dir.y + d0_0.z * dir.z)
				* (d0_0.x + dir.x * d0_0.x + dir.y * d0_0.y + dir.z * d0_0.z);

		if (bigOffSq < 0.0f) {
			return (-1.0f);
		} else {
			return (radius / (float) Math.sqrt(bigOffSq));
		}
	}

	/**
	 * 
	 * @param calcParams
	 * @param scaleToTry
	 *            -- the distance along ray0 to try.
	 * @param bestSolutionHolder
	 *            receives the best solution found.
	 * @return the sum squared error of this solution.
	 */
	float calcSumSq(final CalcParams calcParams, final float scaleToTry,
			IterativeFitterSolutionHolder bestSolutionHolder) {

		final float retval = Float.MAX_VALUE;
		// The holder is reset on every call, so after a search it holds only the last probe's
		// result.
		bestSolutionHolder.solution.sumSq = retval;

		final Point3D R0trial = calcParams.ray0.multiplyNew(scaleToTry);
		final float off[] = calcPossiblePoint(R0trial, calcParams.d_0_1_ref,
				calcParams.ray1);

		final float off0[] = calcPossiblePoint(R0trial, calcParams.d_0_2_ref,
				calcParams.ray2);
		for (int ol = 0; ol < 2; ++ol) {
			// Only positive offsets are kept, which drops points behind the camera. That leaves at
			// most four combinations.
			if (off[ol] <= 0) {
				continue;
			}
			final float offlong = off[ol];
			final Point3D R1trial = calcParams.ray1.multiplyNew(offlong);
			for (int o0 = 0; o0 < 2; ++o0) {
				if (off0[o0] <= 0) {
					continue;
				}
				final float offlong0 = off0[o0];

				// get the R2 point. we now have R0, R1, and R2 as well as I0,
				// I1, and I2.
				final Point3D R2trial = calcParams.ray2.multiplyNew(offlong0);
				// now that we have a trial vectors we need to find the sum
				// squared distance of them in image coordinates.

				Point3D R_0_1 = R1trial.minusNew(R0trial);
				R_0_1.normalizeSelf();
				Point3D R_0_2 = R2trial.minusNew(R0trial);
				R_0_2.normalizeSelf();

				// Steps 3.5 modules, half a pattern width, along the code's two edge directions
				// from the centers of patterns 1 and 2.
				Point3D R1TmA = R_0_1.multiplyNew(calcParams.modSizeX * 3.5f);
				R1TmA.plusSelf(R1trial);
				Point3D R1TmB = R_0_2.multiplyNew(calcParams.modSizeY * 3.5f);
				R1TmB.plusSelf(R1trial);

				Point3D R2TmA = R_0_1.multiplyNew(calcParams.modSizeX * 3.5f);
				R2TmA.plusSelf(R2trial);
				Point3D R2TmB = R_0_2.multiplyNew(calcParams.modSizeY * 3.5f);
				R2TmB.plusSelf(R2trial);

				Point3D camR1tmA, camR1TmB, camR2tmA, camR2TMb;

				camR1tmA = calcParams.fitter.cameraPlane(R1TmA);
				camR1TmB = calcParams.fitter.cameraPlane(R1TmB);
				camR2tmA = calcParams.fitter.cameraPlane(R2TmA);
				camR2TMb = calcParams.fitter.cameraPlane(R2TmB);

				Point3D imageTm1a, imageTm1b, imageTm2a, imageTm2b;
				imageTm1a = calcParams.fitter.imageCoord(camR1tmA);
				imageTm1b = calcParams.fitter.imageCoord(camR1TmB);
				imageTm2a = calcParams.fitter.imageCoord(camR2tmA);
				imageTm2b = calcParams.fitter.imageCoord(camR2TMb);

				// now we calculate the sum square distance of the
				// measured location and the real location in image coordinates.
				float errTm1a, errTm1b, errTm2a, errTm2b;
				// Each error compares the projected offset from the measured center with 3.5
				// measured module sizes along the same axis.
				errTm1a = (float) Math.sqrt(calcParams.I1
						.distTo2(imageTm1a))
						- 3.5f * calcParams.fitter.tm1.getModA();
				errTm1b = (float) Math.sqrt(calcParams.I1
						.distTo2(imageTm1b))
						- 3.5f * calcParams.fitter.tm1.getModB();
				errTm2a = (float) Math.sqrt(calcParams.I2
						.distTo2(imageTm2a))
						- 3.5f * calcParams.fitter.tm2.getModA();
				errTm2b = (float) Math.sqrt(calcParams.I2
						.distTo2(imageTm2b))
						- 3.5f * calcParams.fitter.tm2.getModB();

				final float sumSq2 = errTm1a * errTm1a + errTm1b
				* errTm1b + errTm2a * errTm2a + errTm2b * errTm2b;
				// The strict comparison keeps the first of equal-error combinations.
				if (sumSq2 < bestSolutionHolder.solution.sumSq) {
					bestSolutionHolder.solution.R0 = R0trial;
					bestSolutionHolder.solution.R1 = R1trial;
					bestSolutionHolder.solution.R2 = R2trial;
					bestSolutionHolder.solution.d0 = scaleToTry;
					bestSolutionHolder.solution.d1 = R1trial.mag();
					bestSolutionHolder.solution.d2 = R2trial.mag();
					bestSolutionHolder.solution.I1_a = imageTm1a;
					bestSolutionHolder.solution.I1_b = imageTm1b;
					bestSolutionHolder.solution.I2_a = imageTm2a;
					bestSolutionHolder.solution.I2_b = imageTm2b;
					bestSolutionHolder.solution.sumSq = sumSq2;
				}
			}
		}
		return (bestSolutionHolder.solution.sumSq);
	}

	/**
	 * solutionHolder is only written if a valid solution was found.
	 * 
	 * @param lower
	 *            : is the lower bound distance threshold bound.
	 * @param upper
	 *            : is the greatest distance threshold bound.
	 * @param solutionHolder to store the solution.
	 */
	void findSoln1(float lower, final float upper, IterativeFitterSolutionHolder solutionHolder) {
		// rays from the camera through the three finder patterns.

		final Point3D rays0 = camParam.calcPoint(this.tm0.getX(),
				this.tm0.getY(), this.imageSizeX,
				this.imageSizeY);
		// Rays are normalized because calcPossiblePoint assumes a unit direction.
		rays0.normalizeSelf();
		final Point3D rays1 = camParam.calcPoint(this.tm1.getX(),
				this.tm1.getY(), this.imageSizeX,
				this.imageSizeY);
		rays1.normalizeSelf();
		final Point3D rays2 = camParam.calcPoint(this.tm2.getX(),
				this.tm2.getY(), this.imageSizeX,
				this.imageSizeY);
		rays2.normalizeSelf();

		// calculate d?_0_refs.
		final int modDist = numModuleOnSide - 7;

		// Pattern centers sit 3.5 modules in from each side, so they are n - 7 modules apart. For
		// 25 modules and modSizeX 1.0, the scaled size is 0.84.
		final float tm01ModuleSizeX = codeParam.modSizeX * 21.0f / this.numModuleOnSide;
		final float tm01ModuleSizeY = codeParam.modSizeY * 21.0f / this.numModuleOnSide;
		codeParam.setAltXY(tm01ModuleSizeX, tm01ModuleSizeY);

		float d_0_1_ref, d_0_2_ref;
		// calculate d_x_x based on modDist.
		if (camParam.genericModel) {
			// With 21 modules per side this gives 14 / 21, about 0.667 of the side.
			d_0_1_ref = modDist / (float) this.numModuleOnSide;
			d_0_2_ref = modDist / (float) this.numModuleOnSide;
		} else {
			d_0_1_ref = tm01ModuleSizeX * modDist;
			d_0_2_ref = tm01ModuleSizeY * modDist;
		}
		IterativeFitterSolution bestSolution = new IterativeFitterSolution();
		IterativeFitterSolutionHolder bestSolutionHolder = new IterativeFitterSolutionHolder();
		bestSolutionHolder.solution = bestSolution;
		CalcParams calcParams = new CalcParams();
		calcParams.fitter = this;
		calcParams.ray0 = rays0;
		calcParams.ray1 = rays1;
		calcParams.ray2 = rays2;

		calcParams.I0 = new Point3D(this.tm0.getX(), this.tm0.getY(),
				0.0f);
		calcParams.I1 = new Point3D(this.tm1.getX(), this.tm1.getY(),
				0.0f);
		calcParams.I2 = new Point3D(this.tm2.getX(), this.tm2.getY(),
				0.0f);

		calcParams.d_0_1_ref = d_0_1_ref;
		calcParams.d_0_2_ref = d_0_2_ref;
		calcParams.modSizeX = tm01ModuleSizeX;
		calcParams.modSizeY = tm01ModuleSizeY;

		// golden section search for the distance along ray0.
		final float golden_ratio = ((float) Math.sqrt(5.0f) - 1.0f) / 2.0f;
		float hi_range = upper * 1.1f;
		final float complement = 1.0f - golden_ratio;
		float lowPoint = golden_ratio * lower + complement * hi_range;

		float lowSS;
		lowSS = calcSumSq(calcParams, lowPoint, bestSolutionHolder);

		float hiPoint = complement * lower + golden_ratio * hi_range;
		float hiSS;
		hiSS = calcSumSq(calcParams, hiPoint, bestSolutionHolder);
		boolean converged = false;

		float partial_best = -1.0f;
		int iterations = 0;
		while (iterations < 100) {
			iterations++;
			if (lowSS < hiSS) { // search lower half. set new hi range.
				final float next = golden_ratio * lower + complement * hiPoint;
				hiSS = calcSumSq(calcParams, next, bestSolutionHolder);
				final float oldLow = lowPoint;
				lowPoint = next;
				hi_range = hiPoint;
				hiPoint = oldLow;
			} else { // search higher half. set new lower range.
				final float next = complement * lowPoint + golden_ratio * hi_range;
				lowSS = calcSumSq(calcParams, next, bestSolutionHolder);
				final float oldHi = hiPoint;
				hiPoint = next;
				lower = lowPoint;
				lowPoint = oldHi;
			}
			// Each branch stores the new probe's error in the other point's slot. The swap puts
			// each error back with its point.
			final float tmp = hiSS;
			hiSS = lowSS;
			lowSS = tmp;
			// The bracket shrinks by about 0.618 per step, so a width of 10 falls under 0.05 in
			// about 12 steps.
			if (hi_range - lower < 0.05f) {
				converged = true;
				partial_best = (hi_range + lower) / 2;
				break;
			}
		}

		// Accepted only inside (0, upper), not the extended range. Re-evaluating is needed because
		// the holder only reflects the last probe.
		if (converged && (partial_best > 0) && (partial_best < upper)) {
			calcSumSq(calcParams, partial_best, bestSolutionHolder); // reset for
			// best_result.
			// copy over best result.
			solutionHolder.solution = bestSolutionHolder.solution;
			solutionHolder.solution.iterations = iterations;
			solutionHolder.solution.validFlag = true;
		}
		return;
	}

}
