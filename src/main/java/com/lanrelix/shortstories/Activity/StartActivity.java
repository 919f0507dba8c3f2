/*
 * Entry screen that shows a title and, when a network is available, a native ad that is requested
 * again on every resume. Tapping the title shows an interstitial. Once that ad closes, the screen
 * opens NavigationActivity and finishes itself.
 */
package com.lanrelix.shortstories.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.Utils.AdListenerAdapter;
import com.lanrelix.shortstories.Utils.AdsManager;
import com.lanrelix.shortstories.Utils.NetworkUtils;
import com.lanrelix.shortstories.databinding.AdTextBaseBinding;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class StartActivity extends BaseActivity {
    private AdTextBaseBinding binding;
    private Context context = this;

    /**
     * Loads a native ad asynchronously and binds it to the view with a white background. If the
     * activity was destroyed before the ad arrived, the ad is destroyed instead of bound.
     */
    private void loadNativeAd(final TemplateView templateView) {
        new AdsManager().loadNativeAd(this.context, R.string.native_id, new AdListenerAdapter() {
            @Override
            public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
                if (StartActivity.this.isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                NativeTemplateStyle style = new NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(new ColorDrawable(Color.parseColor("#ffffff")))
                        .build();
                templateView.setStyles(style);
                templateView.setNativeAd(nativeAd);
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Replaces the activity_base view set by BaseActivity. The returned binding must exist
        // before onResume, which reads binding.adView.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NavigationActivity is opened only inside onAdClosed, so the tap shows no
                // navigation until the ad manager reports the ad closed.
                AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        StartActivity.this.startActivity(new Intent(StartActivity.this.context, NavigationActivity.class));
                        StartActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        // Network state is checked on each resume, so an ad view hidden while offline is shown and
        // loaded again once the user returns with a connection.
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            this.binding.adView.setVisibility(View.VISIBLE);
            loadNativeAd(this.binding.adView);
        } else {
            this.binding.adView.setVisibility(View.GONE);
        }
        super.onResume();
    }
}
