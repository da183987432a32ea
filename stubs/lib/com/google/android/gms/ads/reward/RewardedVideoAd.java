/*
 * Stand-in for Google's ads library (an ad service, not rebuilt): only what AdsUtils calls.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/** A video that is asked for reports itself loaded; one that is shown reports itself closed. */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Never calls onRewarded, unlike Google's after a watched video.
     */
    public void show() {
        loaded = false;
        listener.onRewardedVideoAdClosed();
    }
}
