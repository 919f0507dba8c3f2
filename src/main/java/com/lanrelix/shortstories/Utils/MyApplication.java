/*
 * Sets up the ads singleton once, when the application process starts.
 */
package com.lanrelix.shortstories.Utils;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdsManager.getInstance().initialize(this);
    }
}
