// Plain stand-in for Google Mobile Ads' MobileAds, a library that no registry here serves.
// initialize has nothing to set up; it reports completion to the listener at once, on the
// calling thread. It does not make any ad loadable.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
