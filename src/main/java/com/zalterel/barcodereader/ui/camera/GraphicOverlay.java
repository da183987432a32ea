package com.zalterel.barcodereader.ui.camera;

/**
 * The overlay that draws graphics over the camera preview; only its type is used (BarcodeTrackerFactory).
 */
public class GraphicOverlay<T> {
}
