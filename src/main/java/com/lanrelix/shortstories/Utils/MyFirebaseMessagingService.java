/*
 * Turns incoming push messages into system notifications that open NavigationActivity.
 * onMessageReceived reads the title, sub_title and image URL from the data map and passes them to
 * showNotification. If an image URL is present, the bitmap is downloaded synchronously and shown
 * in big-picture style. Otherwise the message, converted from HTML to plain text, is shown in
 * big-text style. On Android O and later, a high-importance channel is created before each build.
 * The notification manager is fetched once and cached. New tokens are only logged.
 */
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

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lanrelix.shortstories.Activity.NavigationActivity;
import com.lanrelix.shortstories.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Any exception, such as a bad URL or a network failure, is caught and yields null.
     * decodeStream also returns null for data it cannot decode. The connection is closed in every
     * case.
     */
    private Bitmap downloadBitmap(String urlString) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private Bitmap largeIcon;
    private NotificationManager notificationManager;

    /**
     * The manager is fetched lazily from the application context and then reused for every later
     * notification.
     */
    private NotificationManager getNotificationManager() {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


    private void showNotification(String title, String message, String type, String image) {
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is a random value from 0 to 99 (for example, 0.537 gives 53). This
        // tends to give each notification its own one-shot PendingIntent instead of reusing an
        // earlier one.
        int uniqueInt = (int) (Math.random() * 100);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, uniqueInt, intent, PendingIntent.FLAG_ONE_SHOT);

        // The field is reset first, so an image from the previous message never carries over to
        // this one.
        largeIcon = null;
        if (image != null && !image.isEmpty()) {
            largeIcon = downloadBitmap(image);
        }

        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel1";
            String channelDescription = "channel_one";
            NotificationChannel mChannel;
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so repeating this on every message is harmless.
            mChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mChannel.setShowBadge(true);
            getNotificationManager().createNotificationChannel(mChannel);

            mBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            mBuilder.setColorized(true).setChannelId(channelId);
            mBuilder.setColor(ContextCompat.getColor(this, R.color.colorWhite)).setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);

        } else {
            // Below O, NotificationCompat ignores the channel id.
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), "channel1");
        }

        mBuilder.setContentTitle(title)
                .setContentText(stripHtml(message))
                .setSound(RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION));

        // A successful download chooses the picture style. A null bitmap, either from no URL or
        // from a failed download, falls back to text.
        if (largeIcon != null) {
            NotificationCompat.BigPictureStyle bigpicture = new NotificationCompat.BigPictureStyle();
            bigpicture.bigPicture(largeIcon);
            mBuilder.setStyle(bigpicture);
        } else {
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(stripHtml(message));
            mBuilder.setStyle(bigText);
        }

        // The large icon is cleared, so the downloaded bitmap appears only inside the expanded
        // picture style.
        mBuilder.setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_pushnotification)
                .setLargeIcon(null)
                .setContentIntent(pendingIntent);
        // Using uptime in milliseconds as the id gives each notification a new id, so it is added
        // beside earlier ones rather than replacing them. For example, 5000123 ms gives id
        // 5000123.
        long mNotifyID = SystemClock.uptimeMillis();
        getNotificationManager().notify((int) mNotifyID, mBuilder.build());

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("TOKEN", token);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("DATAA", remoteMessage.getData().toString());
        if (remoteMessage.getData() != null) {
            String messageTitle = remoteMessage.getData().get("title");
            String messageDescription = remoteMessage.getData().get("sub_title");
            String messageType = remoteMessage.getData().get("type");
            String message_image = remoteMessage.getData().get("notification_image");

            // Any key absent from the data map arrives as null here; stripHtml calls trim on the
            // message, so a missing sub_title becomes an empty one first.
            if (messageDescription == null) {
                messageDescription = "";
            }
            showNotification(messageTitle, messageDescription, messageType, message_image);
        }
    }

    /**
     * Turns HTML into plain text for the collapsed line and the expanded style.
     */
    public String stripHtml(String html) {
        // On N and later the legacy mode flag is passed. Older versions use the single-argument
        // form. Trimming first drops surrounding whitespace before parsing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html.trim(), Html.FROM_HTML_MODE_LEGACY).toString()
                : Html.fromHtml(html.trim()).toString();
    }
}
