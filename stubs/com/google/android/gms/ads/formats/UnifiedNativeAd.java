// Plain stand-in for Google Mobile Ads' UnifiedNativeAd, a library that no registry here serves.
// Only the type the app's callbacks take, with destroy(), and the listener interface the app's
// AdListenerAdapter implements. The stand-in SDK never makes one, so no native ad is ever shown.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onNativeAdLoaded(UnifiedNativeAd ad);
    }
}
