package com.zalterel.barcodereader;

/**
 * The graphic of a barcode on the overlay; only its type is used (BarcodeTrackerFactory).
 */
public class BarcodeGraphic {
}
