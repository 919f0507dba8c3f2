/*
 * Keeps one shared object that starts the Mobile Ads SDK and manages a single interstitial, plus
 * one-off native ad loads. initialize must run first, because loadInterstitial builds ads from the
 * stored context. showInterstitial stores the caller's close listener. If an ad is loaded it is
 * shown, and closing it requests the next ad and then calls the listener. If no ad is ready, a new
 * load starts and the listener is called at once, so the caller never waits on an ad.
 */
package com.lanrelix.shortstories.Utils;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrelix.shortstories.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AdsManager extends AppCompatActivity {
    Context context;
    /**
     * The instance is created lazily, and synchronized makes two concurrent first calls share one
     * instance.
     */
    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }
    /**
     * adUnitId is a string resource id resolved through the given context. The same listener
     * receives both the loaded native ad and the load events.
     */
    public void loadNativeAd(Context context, int adUnitId, AdListenerAdapter listener) {
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(adUnitId));
        builder.forUnifiedNativeAd(listener);
        builder.withAdListener(listener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    public interface OnAdClosedListener {
        void onAdClosed();
    }

    private static AdsManager instance;
    private InterstitialAd interstitialAd;
    private OnAdClosedListener adClosedListener;

    public void initialize(Context context) {
        this.context = context;
        MobileAds.initialize(context, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
                // The first interstitial is requested only after the SDK reports that
                // initialization is complete.
                AdsManager.this.loadInterstitial();
            }
        });
    }

    /**
     * This check has a side effect: when there is no loaded ad, it starts a fresh load before
     * returning false.
     */
    public boolean isInterstitialReady() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            loadInterstitial();
            return false;
        }
        return true;
    }

    public void loadInterstitial() {
        Log.e("150", "*** :- loadInterstitial()");
        // Each call replaces the field with a new InterstitialAd, so later checks see only the
        // newest one.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Request the next ad, then tell the waiting caller
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // The listener is read through the shared instance, where showInterstitial stores
                // it.
                if (instance.adClosedListener != null) {
                    instance.adClosedListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClicked() {
            }
        });

        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial(OnAdClosedListener l) {
        // The listener is stored before branching, so both the ad-closed callback and the
        // immediate paths below can reach it.
        instance.adClosedListener = l;
        if (isInterstitialReady()) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                if (adClosedListener == null) {
                    return;
                }
                adClosedListener.onAdClosed();
            }

        } else {
            // No ad is shown on this path, so the caller is told to continue right away.
            interstitialAd.loadAd(new AdRequest.Builder().build());
            if (adClosedListener == null) {
                return;
            }
            adClosedListener.onAdClosed();
        }
    }


}
