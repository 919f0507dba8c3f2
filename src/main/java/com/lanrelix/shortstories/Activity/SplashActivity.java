/*
 * Shows a splash layout full screen and starts Firebase, requesting the instance ID in the
 * background. After 1500 ms it opens StartActivity and finishes itself, so back does not return to
 * it.
 */
package com.lanrelix.shortstories.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanrelix.shortstories.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class SplashActivity extends AppCompatActivity {
    private Context context;
    private String fcmToken;

    /**
     * Initializes Firebase, then fetches the instance ID asynchronously. On success, the token is
     * read again from FirebaseInstanceId and kept in fcmToken; on failure the field is left
     * unchanged.
     */
    private void fetchFcmToken() {
        FirebaseApp.initializeApp(this.context);
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (task.isSuccessful()) {
                    SplashActivity.this.fcmToken = FirebaseInstanceId.getInstance().getToken();
                }
            }
        });
    }

    private void initContext() {
        this.context = this;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fetchFcmToken();
        initContext();
        // The no-argument Handler binds to the main thread's looper, so the Runnable runs on the
        // UI thread. Calling finish after startActivity removes the splash from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this.context, StartActivity.class));
                SplashActivity.this.finish();
            }
        }, 1500);
    }
}
