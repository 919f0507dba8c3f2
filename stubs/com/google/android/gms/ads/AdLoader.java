// Plain stand-in for Google Mobile Ads' AdLoader, a library that no registry here serves.
// The Builder takes the native-ad and ad listeners as the app passes them; loadAd loads nothing
// and calls neither listener (onNativeAdLoaded is never called, so no native ad is ever shown).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private AdLoader() {
    }

    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
