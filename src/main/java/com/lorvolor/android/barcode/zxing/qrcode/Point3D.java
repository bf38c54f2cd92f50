package com.lorvolor.android.barcode.zxing.qrcode;

/**
 * A point in 3D space
 */
public final class Point3D {
    /**
     * Fields are public and mutable. The Self methods change this instance, and the New methods
     * leave it untouched.
     */
    public float x, y, z;
    public Point3D(float x_, float y_, float z_) {
        x = x_;
        y = y_;
        z = z_;
    }

    public Point3D() {
        x = 0f;
        y = 0f;
        z = 0f;
    }

    public Point3D(float x_, float y_) {
        x = x_;
        y = y_;
        z = 0f;
    }

    /**
     * @return A copy of the point
     */
    public Point3D copy() {
        return new Point3D(x, y, z);
    }

    /**
     * @param q The number to divide by (scalar)
     */
    public Point3D divideNew(float q) {
        // A zero divisor yields the origin, not infinities and not a copy of this point.
        if (q == 0.f) {
            return new Point3D();
        } else {
            return new Point3D(x / q, y / q, z / q);
        }
    }

    /**
     * Division in place
     *
     * @param q The number to divide by (scalar)
     */
    public void divideSelf(float q) {
        // A zero divisor leaves the point unchanged, unlike divideNew, which returns the origin.
        if (q == 0.f) {
            return;
        }
        x /= q;
        y /= q;
        z /= q;
    }

    /**
     * Multiplication, creating a new instance
     *
     * @param q The value to multiply by (scalar)
     * @return A new instance of the multiplication result
     */
    public Point3D multiplyNew(float q) {
        return new Point3D(x * q, y * q, z * q);
    }

    /**
     * Multiplication, in-place.
     *
     * @param q The value to multiply by (scalar)
     */
    public void multiplySelf(float q) {
        x *= q;
        y *= q;
        z *= q;
    }

    /**
     * Subtraction
     *
     * @param q The value to subtract (vector)
     * @return The result of the subtraction
     */
    public Point3D minusNew(Point3D q) {
        return new Point3D(x - q.x, y - q.y, z - q.z);
    }

    /**
     * Subtraction, in-place
     *
     * @param q The value to subtract (vector)
     */
    public void minusSelf(Point3D q) {
        x -= q.x;
        y -= q.y;
        z -= q.z;
    }

    /**
     * Adds two 3D points
     *
     * @param q The point to add
     * @return The sum of the two points in a new element
     */
    public Point3D plusNew(Point3D q) {
        return new Point3D(x + q.x, y + q.y, z + q.z);
    }

    /**
     * Adds Another point to this one.
     *
     * @param q The point to add
     */
    public void plusSelf(Point3D q) {
        x += q.x;
        y += q.y;
        z += q.z;
    }

    /**
     * Squared distance, skipping the square root, which keeps the same ordering as true distance.
     * For example, (0,0,0) to (3,4,0) gives 25.
     */
    public float distTo2(Point3D q) {
        float dx = x - q.x;
        float dy = y - q.y;
        float dz = z - q.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * @return The magnitude of the vector
     */
    public float mag() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public float dot(Point3D q) {
        return x * q.x + y * q.y + z * q.z;
    }

    /**
     * Gives the same result as mag().
     */
    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * A zero-length vector comes back as an unchanged copy rather than NaN.
     */
    public Point3D normalizeNew() {
        Point3D newVec = new Point3D(x, y, z);
        float len = length();
        if (len != 0.0f) {
            newVec.divideSelf(len);
        }
        return newVec;
    }

    /**
     * A zero-length vector stays as it is.
     */
    public void normalizeSelf() {
        float len = length();
        if (len != 0.f) {
            divideSelf(len);
        }
    }

    public String asString() {
        return new String("(" + x + "," + y + "," + z + ")");
    }

}
