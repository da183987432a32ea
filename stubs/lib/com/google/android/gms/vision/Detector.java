/*
 * Stand-in for Google's vision library (com.google.android.gms.vision), which no registry serves:
 * only what the barcode scanner calls. The detector hands what it finds in each frame to its processor.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        if (processor != null)
            processor.receiveDetections(items);
    }

    public void release() {
        processor = null;
    }

    /**
     * Takes a SparseArray, where Google's takes Detections.
     */
    public interface Processor<T> {
        void receiveDetections(SparseArray<T> items);
    }
}
