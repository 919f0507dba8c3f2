// Plain stand-in for Firebase Cloud Messaging's FirebaseMessagingService, a library that no
// registry here serves. A plain Service with empty, overridable onMessageReceived and onNewToken;
// nothing delivers messages or tokens to it here (a test may call onMessageReceived itself), and
// it cannot be bound.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
