/*
 * Stand-in for Google's ads library (an ad service, not rebuilt): only what AdsUtils calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that is asked for an ad reports itself loaded. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports loaded before returning; Google's loads later and may fail.
     */
    public void loadAd(AdRequest request) {
        if (listener != null)
            listener.onAdLoaded();
    }
}
