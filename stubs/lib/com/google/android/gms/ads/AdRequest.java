/*
 * Stand-in for Google's ads library (an ad service, not rebuilt): only what AdsUtils calls.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /**
     * Ignores every argument it is given, unlike Google's builder, which puts them in the request.
     */
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
