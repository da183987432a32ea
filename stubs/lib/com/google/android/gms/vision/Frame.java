/*
 * Stand-in for Google's vision library (com.google.android.gms.vision), which no registry serves:
 * only what the barcode scanner calls. A frame is an NV21 camera image.
 */
package com.google.android.gms.vision;

import java.nio.ByteBuffer;

public class Frame {
    private ByteBuffer imageData;
    private int width;
    private int height;

    public ByteBuffer getGrayscaleImageData() {
        return imageData;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        /**
         * The format is ignored; Google's throws on an unsupported one.
         */
        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.imageData = data;
            frame.width = width;
            frame.height = height;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
