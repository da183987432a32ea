/*
 * Stand-in for Google's vision library (com.google.android.gms.vision), which no registry serves:
 * only what the barcode scanner calls. The detector decodes each frame with ZXing.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

public class BarcodeDetector extends Detector<Barcode> {
    private final MultiFormatReader reader = new MultiFormatReader();

    private BarcodeDetector() {
    }

    /**
     * Finds at most one barcode per frame, keyed by its text's hash, unlike Google's detector,
     * which returns every barcode it finds; displayValue here simply repeats the raw text.
     */
    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> barcodes = new SparseArray<>();
        ByteBuffer imageData = frame.getGrayscaleImageData().duplicate();
        byte[] nv21 = new byte[imageData.remaining()];
        imageData.get(nv21);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, frame.getWidth(), frame.getHeight(),
                0, 0, frame.getWidth(), frame.getHeight(), false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            barcodes.append(result.getText().hashCode(), barcode);
        } catch (NotFoundException e) {
            // no barcode in this frame
        } finally {
            reader.reset();
        }
        return barcodes;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
