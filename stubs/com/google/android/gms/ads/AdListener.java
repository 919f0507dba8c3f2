// Plain stand-in for Google Mobile Ads' AdListener, a library that no registry here serves.
// Written from the app's callers: an abstract base whose callbacks are all empty and overridable.
// The stand-in SDK never loads or shows an ad, so none of these is ever called by it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
