package com.zalterel.barcodereader;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.zalterel.barcodereader.ui.camera.GraphicOverlay;

/**
 * Factory used by the multi-processor; each newly found barcode is handed to the callback
 * and no tracker is created.
 */
class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    private IBarcodeDectectedCallBack mCallBack;
    BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicOverlay) {
        this.mGraphicOverlay = barcodeGraphicOverlay;
    }
    BarcodeTrackerFactory(IBarcodeDectectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        // Requires the callback constructor; the overlay constructor leaves mCallBack unset.
        // Called when the multi-processor meets a new barcode.
        mCallBack.onDetected(barcode);
        // No tracker is kept, so nothing follows this barcode after it is reported.
        return null;
    }
}
