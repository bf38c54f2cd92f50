package com.zaldevel.frontend.models;

/**
 * One access pass's QR code text, read by Gson from the pass list (field barcodeText).
 */
public class AccessPassQrCodeModel {

    private String barcodeText;

    public String getBarcodeText() {
        return barcodeText;
    }

    public void setBarcodeText(String barcodeText) {
        this.barcodeText = barcodeText;
    }
}
