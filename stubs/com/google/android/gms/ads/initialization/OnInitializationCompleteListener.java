// Plain stand-in for Google Mobile Ads' OnInitializationCompleteListener, a library that no
// registry here serves. The callback MobileAds.initialize makes when it has completed.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
