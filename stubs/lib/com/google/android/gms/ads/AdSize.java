/*
 * Stand-in for Google's ads library (an ad service, not rebuilt): only what AdsUtils calls.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * These carry no width or height, unlike Google's.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
