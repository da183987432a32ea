/*
 * Receives a barcode that BarcodeTrackerFactory hands over for each newly detected one.
 */
package com.zalterel.barcodereader;

import com.google.android.gms.vision.barcode.Barcode;

public interface IBarcodeDectectedCallBack {
    public void onDetected(Barcode barcode);
}
