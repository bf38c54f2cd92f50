package com.lorvolor.android.barcode.zxing.qrcode;

/**
 * Camera parameters used to map image pixel coordinates onto 3D points on the image plane
 */
public final class CameraParameters {

    public float imagePlaneX;
    public float imagePlaneY;
    public float f;
    public boolean genericModel;

    public CameraParameters() {
        genericModel = true;
        f = 1.0f;
        imagePlaneX = 1.0f;
        imagePlaneY = 1.0f;
    }

    public CameraParameters(float focalLength_, float imagePlaneX_,
            float imagePlaneY_) {
        f = focalLength_;
        imagePlaneX = imagePlaneX_;
        imagePlaneY = imagePlaneY_;
        genericModel = false;
    }

    /**
     * Maps a pixel onto the plane z = f, centred on the axis: x = 0 gives -imagePlaneX/2, and x =
     * nX gives +imagePlaneX/2.
     */
    public Point3D calcPoint(float x, float y, int nX, int nY) {
        Point3D rPoint = new Point3D();

        // A zero nX or nY yields infinity or NaN, not an exception.
        float fracX = x / (float) nX;
        // image y grows downwards, so flip it
        float fracY = ((float) nY - y) / (float) nY;
        rPoint.x = (fracX - 0.5f) * imagePlaneX;
        rPoint.y = (fracY - 0.5f) * imagePlaneY;
        rPoint.z = f;

        return rPoint;
    }

}
