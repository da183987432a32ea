/*
 * The detector is wired in onCreate, and the camera starts in onResume, stops in onPause and is
 * released in onDestroy, so it runs only while the screen is in front. The activity passes itself
 * to BarcodeTrackerFactory as the callback, and onDetected ends the screen with the code's text
 * under the key BarcodeObject.
 */
package com.zalterel.barcodereader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.zalterel.android.act.royaltracking.R;
import com.zalterel.base.utils.ToastUtils;

import java.io.IOException;

/**
 * Scanning screen: the camera's frames go to a barcode detector, and the first barcode found
 * is returned as the screen's result.
 */
public class BarcodeCaptureActivity extends Activity implements IBarcodeDectectedCallBack {
    /**
     * MainActivity reads the scanned text from the result intent under this key.
     */
    public static final String BarcodeObject = "Barcode";

    private CameraSource mCameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_capture);

        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(getApplicationContext()).build();
        // The MultiProcessor makes a tracker for each barcode through the factory, which holds
        // this activity as its callback.
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(new BarcodeTrackerFactory(this)).build());
        mCameraSource = new CameraSource.Builder(getApplicationContext(), barcodeDetector).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The preview surface's holder receives the frames; if starting fails the screen shows
            // a toast and closes without an OK result.
            mCameraSource.start(((SurfaceView) findViewById(R.id.preview)).getHolder());
        } catch (IOException e) {
            Log.e("BarcodeCapture", e.toString());
            ToastUtils.show(this, "Unable to start the camera");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping in onPause frees the camera while the screen is hidden; onResume starts it
        // again.
        mCameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCameraSource.release();
    }

    @Override
    public void onDetected(Barcode barcode) {
        Intent data = new Intent();
        // displayValue is the readable text decoded from the barcode.
        data.putExtra(BarcodeObject, barcode.displayValue);
        // The result is set before finish so the caller receives RESULT_OK with the number.
        setResult(RESULT_OK, data);
        finish();
    }
}
