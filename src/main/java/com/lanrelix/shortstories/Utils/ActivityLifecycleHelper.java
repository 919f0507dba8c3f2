package com.lanrelix.shortstories.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Follows the activities of the application while registered.
 * Each BaseActivity registers its own helper in onCreate and unregisters it in onDestroy.
 */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private Application application;

    /**
     * The context passed here is not kept; register takes the context it uses.
     */
    public ActivityLifecycleHelper(Context context) {
    }

    /**
     * Nothing to set up before register.
     */
    public void init() {
    }

    public void register(Context context) {
        // Any context works, an activity included. The callbacks then fire for every activity of
        // the application, not only the one that registered.
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Pairs with register, which must have run first.
     */
    public void unregister() {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
