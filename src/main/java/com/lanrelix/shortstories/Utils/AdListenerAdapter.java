/*
 * Merges AdListener with the native-ad loaded callback so one object serves AdLoader.
 */
package com.lanrelix.shortstories.Utils;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class AdListenerAdapter extends com.google.android.gms.ads.AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

}
