/*
 * Makes the window full screen with a transparent status bar and shows a base layout. It records
 * in a static flag whether the default locale lays text out left to right. It also ties an
 * ActivityLifecycleHelper to the activity, registering it in onCreate and unregistering it in
 * onDestroy.
 */
package com.lanrelix.shortstories.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.Utils.ActivityLifecycleHelper;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, so every activity shares one value, and the most recent onCreate of any subclass
     * sets it; it reads false until the first onCreate runs.
     */
    public static boolean isLtr = false;
    private Context context;
    private ActivityLifecycleHelper lifecycleHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before any content view is set, which is why it comes ahead of
        // setContentView here.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_base);
        context = this;
        // Remember whether the current locale is written left to right
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            isLtr = true;
        } else {
            isLtr = false;
        }
        Log.e("BaseActivity", "getLayoutDirection: " + isLtr);
        // The registration made here is paired with unregister in onDestroy, which runs before
        // super.onDestroy.
        this.lifecycleHelper = new ActivityLifecycleHelper(this.context);
        this.lifecycleHelper.init();
        this.lifecycleHelper.register(this.context);
    }

    @Override
    protected void onDestroy() {
        this.lifecycleHelper.unregister();
        super.onDestroy();
    }
}
