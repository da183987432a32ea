/*
 * Stand-in for Google's vision library (com.google.android.gms.vision), which no registry serves:
 * only what the barcode scanner calls. The camera is a device: this stand-in takes no pictures of its own. While started,
 * it passes to its detector the frames handed to supplyFrame by whoever runs the app.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraSource {
    private static final List<CameraSource> started = new ArrayList<>();
    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /**
     * Detection runs on the caller's thread.
     */
    public static void supplyFrame(Frame frame) {
        for (CameraSource source : new ArrayList<>(started))
            source.detector.receiveFrame(frame);
    }

    /**
     * Opens no camera and draws no preview, unlike Google's.
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        started.add(this);
        return this;
    }

    public void stop() {
        started.remove(this);
    }

    public void release() {
        stop();
        detector.release();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
