/*
 * Stand-in for Google's vision library (com.google.android.gms.vision), which no registry serves:
 * only what the barcode scanner calls.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;
    public String displayValue;
}
