/*
 * Stand-in for Google's vision library (com.google.android.gms.vision), which no registry serves:
 * only what the barcode scanner calls. Its factory's create is called once for each new item, by the item's id.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

public class MultiProcessor<T> implements Detector.Processor<T> {
    private final Factory<T> factory;
    private final Set<Integer> seenIds = new HashSet<>();

    private MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public void receiveDetections(SparseArray<T> items) {
        for (int i = 0; i < items.size(); i++) {
            // Ids are kept forever and the tracker is dropped; Google's drives each tracker
            // through updates.
            if (seenIds.add(items.keyAt(i)))
                factory.create(items.valueAt(i));
        }
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<>(factory);
        }
    }
}
