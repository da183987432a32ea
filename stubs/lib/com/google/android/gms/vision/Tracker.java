/*
 * Stand-in for Google's vision library (com.google.android.gms.vision), which no registry serves:
 * only what the barcode scanner calls. Only its type is used.
 */
package com.google.android.gms.vision;

public class Tracker<T> {
}
