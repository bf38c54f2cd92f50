package com.lorvolor.android.barcode.zxing.qrcode.detector;

import com.lorvolor.android.barcode.zxing.ResultPoint;
import com.lorvolor.android.barcode.zxing.qrcode.Point3D;

/**
 * <p>
 * Encapsulates a finder pattern, which are the three square patterns found in
 * the corners of QR Codes. It also encapsulates a count of similar finder
 * patterns, as a convenience to the finder's bookkeeping.
 */
public final class FinderPattern extends ResultPoint {

	private Point3D dirA;
	private Point3D dirB;
	private Point3D corners[]; // point3 NOT normalized.
	private Point3D center;
	private boolean valid = true;
	private float modA;
	private float modB;

	/**
	 * The direction of a.
	 * 
	 * @return the vector to a.
	 */
	public Point3D getDirA() {
		return dirA;
	}

	/**
	 * @return the dirB
	 */
	public Point3D getDirB() {
		return dirB;
	}
	
	private final float estimatedModuleSize;
	private int count;

	/**
	 * Builds the pattern from four corner points in camera coordinates. The corners are put into
	 * one cyclic order, and the center and two axis directions are derived from the midpoints of
	 * opposite edges.
	 */
	public FinderPattern(
		final float v0_camera_x, final float v0_camera_y,
		final float v1_camera_x, final float v1_camera_y,
		final float v2_camera_x, final float v2_camera_y,
		final float v4_camera_x, final float v4_camera_y) {
		// getX and getY are overridden to report the computed center, so these base coordinates
		// are never read through them.
		super(0.0f, 0.0f);
		corners = new Point3D[4];
		corners[0] = new Point3D(v0_camera_x, v0_camera_y);
		corners[1] = new Point3D(v1_camera_x, v1_camera_y);
		corners[2] = new Point3D(v2_camera_x, v2_camera_y);
		
		Point3D edge01 = corners[1].minusNew(corners[0]);
		Point3D edge02 = corners[2].minusNew(corners[0]);

		// A negative cross product of edge01 and edge02 means the first three corners wind the
		// other way. Swapping 1 and 2 gives a non-negative winding, which the insertion test below
		// relies on.
		if (edge01.x * edge02.y - edge01.y * edge02.x < 0) { // swap 1 and 2.
			final Point3D tmp = corners[2];
			corners[2] = corners[1];
			corners[1] = tmp;
		}

		Point3D v4 = new Point3D(v4_camera_x, v4_camera_y);
		int i;
		// The fourth point goes right after the first corner i whose edge i to (i+1)%3 it lies
		// beyond. For example, i == 0 gives the order 0, v4, 1, 2, which keeps the four corners a
		// cycle.
		for (i = 0; i < 3; ++i) { // find an edge it is past.
			Point3D side = corners[(i + 1) % 3].minusNew(corners[i]);
			Point3D corner = v4.minusNew(corners[i]);
			if (corner.x * side.y - corner.y * side.x > 0.0f) {
				if (i == 2) { // add to the end.
					corners[3] = v4;
				} else { // insert the 4th point after corner i.
					for (int j = 3; j > i + 1; --j) { // move up one;
						corners[j] = corners[j - 1];
					}
					corners[i + 1] = v4;
				}
				break;
			}
		}
		// The point was beyond none of the three edges, so it becomes corner 3.
		if (i >= 3) {
			corners[3] = v4;
		}
		// now we can calculate the average center of the corners.
		// also try to get the center as the center between the middles of the
		// a,b
		// edges.
		Point3D a = corners[0].plusNew(corners[1]);
		a.multiplySelf(0.5f);
		Point3D b = corners[2].plusNew(corners[3]);
		b.multiplySelf(0.5f);
		center = a.plusNew(b);
		center.multiplySelf(0.5f);

		dirB = b.minusNew(a);

		// A finder pattern is 7 modules across. A distance of 70 between the edge midpoints gives
		// modB == 10.
		modB = dirB.length() / 7.0f;

		b = corners[3].plusNew(corners[0]);
		b.multiplySelf(0.5f);
		a = corners[2].plusNew(corners[1]);
		a.multiplySelf(0.5f);

		// The midpoints of edges 3-0 and 1-2 give the second axis.
		dirA = a.minusNew(b);
		modA = dirA.length() / 7.0f;

		// For example, modA 10 and modB 12 give 11.
		estimatedModuleSize = (modA + modB) / 2;
		count = 1;
	}

	@Override
	public float getX() {
		return (center.x);
	}

	@Override
	public float getY() {
		return (center.y);
	}

	/**
	 * @return the center
	 */
	public Point3D getCenter() {
		return center;
	}

	/**
	 * 
	 * @param which
	 *            which corner (0..3 ).
	 * @return the corner point indicated.
	 */
	public Point3D getCorner(final int which) {
		return (corners[which]);
	}

	/**
	 * @return the modA
	 */
	public float getModA() {
		return modA;
	}

	/**
	 * @return the modB
	 */
	public float getModB() {
		return modB;
	}

	/**
	 * @return the valid
	 */
	public boolean isValid() {
		return valid;
	}

	/**
	 * 
	 * @param x
	 *            camera space x
	 * @param y
	 *            camera space y
	 * @param distmult
	 *            scalar applied to the smaller module size
	 * @return true if the squared distance to the center is below the limit
	 */
	public boolean isWithinDist(final float x, final float y,
			final float distmult) {

		final float dx = center.x - x;
		final float dy = center.y - y;

		final float distsq = dx * dx + dy * dy;
		// The squared distance is compared with distmult times the smaller module size. Center
		// (0,0) and point (3,4) give 25, which passes with distmult 5 and a smaller module size of
		// 6, since the limit is 30.
		return distsq < distmult * Math.min(modA, modB);
	}

	/**
	 * Picks a quarter-turn count so dirA lines up with vl. The corners are shifted by the same
	 * count, and on odd turns dirA/dirB and modA/modB are swapped.
	 */
	public void orientToAxes(final Point3D vl, final Point3D vd) {
		int rotation; // none, left, flip, right.
		// rotate dirA and dirB based on a and b.

		final Point3D a = dirA.normalizeNew();
		final float up = a.dot(vl);
		final float right = a.dot(vd);

		if (Math.abs(up) > Math.abs(right)) { // go up.
			if (up > 0) {
				rotation = 0;
			} else {
				rotation = 2;
			}
		} else {
			final float left = dirA.normalizeNew().dot(vd);
			if (left < 0) {
				rotation = 1;
			} else {
				rotation = 3;
			}
		}

		if (rotation != 0) {
			// rotate.
			final Point3D newCorners[] = new Point3D[4];
			for (int i = 0; i < newCorners.length; i++) {
				// New corner i is old corner (i + rotation) % 4, so rotation 1 gives the order 1,
				// 2, 3, 0.
				newCorners[i] = corners[(i + rotation) % 4];
			}
			corners = newCorners;
		}
		switch (rotation) {
		case 1:
			final Point3D tmp = dirA;
			dirA = dirB;
			dirB = tmp;
			final float tmpM = modA;
			modA = modB;
			modB = tmpM;
			// tmp is now dirB, so the old dirA is negated in place.
			tmp.multiplySelf(-1.0f);
			break;
		case 2:
			dirA.multiplySelf(-1.0f);
			dirB.multiplySelf(-1.0f);
			break;
		case 3:
			final Point3D tmpA = dirA;
			dirA = dirB;
			dirB = tmpA;
			final float tmpB = modA;
			modA = modB;
			modB = tmpB;
			// Falls through into default, which does nothing.
			dirA.multiplySelf(-1.0f);
		default: // nothing.
		}
	}

	/**
	 * 
	 * @return estimated module size
	 */
	public float getEstimatedModuleSize() {
		return this.estimatedModuleSize;
	}

	/**
	 * 
	 * @return times this finder pattern was seen
	 */
	int getCount() {
		return this.count;
	}

	/**
	 * increment count by 1
	 */
	void incrementCount() {
		this.count++;
	}

	/** 
	 * 
	 * @param epsilon
	 * @param otherX
	 * @param otherY
	 * @return true if other's position and size are within thresholds
	 */
	boolean aboutEquals(final float epsilon, final float otherX,
			final float otherY) {
		if (Math.abs(otherX - this.getY()) <= epsilon
				&& Math.abs(otherY - this.getX()) <= epsilon) {

			final float moduleSizeDiff = Math.abs(epsilon
					- this.estimatedModuleSize);
			return moduleSizeDiff <= 1.0f
					|| moduleSizeDiff / this.estimatedModuleSize <= 1.0f;
		}
		return false;
	}


}
