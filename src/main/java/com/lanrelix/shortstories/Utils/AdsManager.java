package com.lanrelix.shortstories.Utils;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrelix.shortstories.R;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;

/**
 * Single shared ad helper; the instance is made with new rather than by the system, so only the
 * fields set through initialize are usable.
 */
public class AdsManager extends AppCompatActivity {
    Context context;
    /**
     * Lazily creates the one instance; synchronized so two threads cannot each create one.
     */
    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }
    public void loadNativeAd(Context context, int adUnitId, AdListenerAdapter listener) {
        com.google.android.gms.ads.d_2.a_2 builder = new com.google.android.gms.ads.d_2.a_2(context, context.getString(adUnitId));
        builder.e(listener);
        builder.f(listener);
        com.google.android.gms.ads.d_2 adLoader = builder.a();
        adLoader.a(new com.google.android.gms.ads.e_2.a_2().d());
    }
    public interface OnAdClosedListener {
        void onAdClosed();
    }

    private static AdsManager instance;
    private l interstitialAd;
    private OnAdClosedListener adClosedListener;

    /**
     * Must run before loadInterstitial, which reads the stored context; the first interstitial is
     * requested only after the SDK init callback fires.
     */
    public void initialize(Context context) {
        this.context = context;
        o.a(context, new com.google.android.gms.ads.y.c_2() {
            @Override
            public void a(com.google.android.gms.ads.y.b_2 status) {
                AdsManager.this.loadInterstitial();
            }
        });
    }

    /**
     * Side effect: when nothing is loaded this starts a fresh load and reports false, so callers
     * should not load again themselves.
     */
    public boolean isInterstitialReady() {
        if (interstitialAd == null || !interstitialAd.b()) {
            loadInterstitial();
            return false;
        }
        return true;
    }

    public void loadInterstitial() {
        Log.e("150", "*** :- loadInterstitial()");
        interstitialAd = new l(context);
        interstitialAd.f(context.getString(R.string.interstitial));
        interstitialAd.d(new com.google.android.gms.ads.c_2() {
            @Override
            public void C() {
                // Request the next ad, then tell the waiting caller
                interstitialAd.c(new com.google.android.gms.ads.e_2.a_2().d());
                // Reads the listener through the shared instance, the same one showInterstitial
                // writes to.
                if (instance.adClosedListener != null) {
                    instance.adClosedListener.onAdClosed();
                }
            }

            @Override
            public void I(m error) {
            }

            @Override
            public void O() {
            }

            @Override
            public void L() {
            }

            @Override
            public void V() {
            }

            @Override
            public void r() {
            }
        });

        interstitialAd.c(new com.google.android.gms.ads.e_2.a_2().d());
    }

    /**
     * Always ends with either the ad shown or the listener called at once, so a caller waiting to
     * navigate is never left hanging when no ad is ready.
     */
    public void showInterstitial(OnAdClosedListener l) {
        // Stored before showing so the close callback in loadInterstitial can reach it later.
        instance.adClosedListener = l;
        if (isInterstitialReady()) {
            if (interstitialAd.b()) {
                interstitialAd.i();
            } else {
                interstitialAd.c(new com.google.android.gms.ads.e_2.a_2().d());
                if (adClosedListener == null) {
                    return;
                }
                adClosedListener.onAdClosed();
            }

        } else {
            // The readiness check has already started a load; this requests another before falling
            // through to the listener.
            interstitialAd.c(new com.google.android.gms.ads.e_2.a_2().d());
            if (adClosedListener == null) {
                return;
            }
            adClosedListener.onAdClosed();
        }
    }


}
