// Plain stand-in for Google Mobile Ads' InterstitialAd, a library that no registry here serves.
// No ad is ever loaded or shown: loadAd fetches nothing and tells the listener nothing, isLoaded()
// is always false (so the app's own fallback lets the waiting caller go on), and show() does
// nothing. The ad unit id and the listener are accepted and not used.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
