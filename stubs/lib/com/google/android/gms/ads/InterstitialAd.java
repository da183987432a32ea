/*
 * Stand-in for Google's ads library (an ad service, not rebuilt): only what AdsUtils calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that is asked for an ad reports itself loaded; one that is shown reports itself closed. */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null)
            listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Reports closed at once, even when nothing is loaded; Google's waits for the user.
     */
    public void show() {
        loaded = false;
        if (listener != null)
            listener.onAdClosed();
    }
}
