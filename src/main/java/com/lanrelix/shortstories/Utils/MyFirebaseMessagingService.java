package com.lanrelix.shortstories.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;

import androidx.core.app.h;

import com.lanrelix.shortstories.Activity.NavigationActivity;
import com.lanrelix.shortstories.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.t;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Builds a local notification from the data map of each incoming push message.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Blocking network fetch on the calling thread; any failure, bad URL included, yields null so
     * the notification falls back to text.
     */
    private Bitmap downloadBitmap(String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap largeIcon;
    private NotificationManager notificationManager;

    private NotificationManager getNotificationManager() {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


    private void showNotification(String title, String message, String type, String image) {
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code from 0 to 99, so two notifications may share one and the later
        // PendingIntent can replace the earlier.
        int uniqueInt = (int) (Math.random() * 100);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, uniqueInt, intent, PendingIntent.FLAG_ONE_SHOT);

        // Reset on every message so an image from a previous push is never reused.
        largeIcon = null;
        if (image != null && !image.isEmpty()) {
            largeIcon = downloadBitmap(image);
        }

        h.e_2 mBuilder;
        // From Android O on, notifications need a channel; creating one with the same id again is
        // harmless, so this runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel1";
            String channelDescription = "channel_one";
            NotificationChannel mChannel;
            mChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mChannel.setShowBadge(true);
            getNotificationManager().createNotificationChannel(mChannel);

            mBuilder = new h.e_2(getApplicationContext(), channelId);
            mBuilder.j(true).h(channelId);
            mBuilder.i(androidx.core.content.a_2.d(this, R.color.colorWhite)).g(0);

        } else {
            mBuilder = new h.e_2(getApplicationContext(), "channel1");
        }

        mBuilder.m(title)
                .l(stripHtml(message))
                .x(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION));

        if (largeIcon != null) {
            h.b_2 bigpicture = new h.b_2();
            bigpicture.h(largeIcon);
            mBuilder.y(bigpicture);
        } else {
            h.c_2 bigText = new h.c_2();
            bigText.g(message);
            mBuilder.y(bigText);
        }

        mBuilder.f(true)
                .w(R.drawable.ic_pushnotification)
                .q(null)
                .k(pendingIntent);
        // The uptime in milliseconds, narrowed to int, serves as the notification id so each push
        // gets its own entry instead of replacing the last.
        long mNotifyID = SystemClock.uptimeMillis();
        getNotificationManager().notify((int) mNotifyID, mBuilder.b());

    }

    @Override
    public void r(String token) {
        super.r(token);
        Log.e("TOKEN", token);

    }

    @Override
    public void p(t remoteMessage) {
        Log.e("DATAA", remoteMessage.z().toString());
        // The map is already used by the log line above, so this check comes after its first use.
        if (remoteMessage.z() != null) {
            String messageTitle = remoteMessage.z().get("title");
            String messageDescription = remoteMessage.z().get("sub_title");
            String messageType = remoteMessage.z().get("type");
            String message_image = remoteMessage.z().get("notification_image");

            // Any key absent from the data map arrives as null here; stripHtml calls trim on the
            // message, so a missing sub_title throws.
            showNotification(messageTitle, messageDescription, messageType, message_image);
        }
    }

    /**
     * Turns HTML into plain text for the collapsed line; the expanded style uses the raw message.
     */
    public String stripHtml(String html) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html.trim(), Html.FROM_HTML_MODE_LEGACY).toString()
                : Html.fromHtml(html.trim()).toString();
    }
}
