/*
 * Holds a QR code's version and two pairs of per-axis sizes: module sizes set by a constructor,
 * and alternate sizes set only through setAltXY.
 */
package com.lorvolor.android.barcode.zxing.qrcode;

/**
 * Parameters defining a QR code in abstract space.
 */
public final class QRCodeParameters {
    public int version;
    public float modSizeX;
    public float modSizeY;
    public float altSizeX;
    public float altSizeY;

    /**
     * The version and both alternate sizes keep Java's default of zero.
     */
    public QRCodeParameters() {
        modSizeX = 1.3809f;
        modSizeY = 1.3809f;
    }

    public QRCodeParameters(float modSizeX_, float modSizeY_) {
        modSizeX = modSizeX_;
        modSizeY = modSizeY_;
    }

    public void setAltXY(float x, float y) {
        altSizeX = x;
        altSizeY = y;
    }
}
