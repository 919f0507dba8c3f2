/*
 * Checks under Robolectric that a data-only push message handed to MyFirebaseMessagingService
 * posts a notification. Its title and cleaned subtitle come from the message data, and tapping it
 * opens NavigationActivity. The helper send clears the notification manager first, so each call
 * can assert that exactly one notification results, then checks the fields every variant shares.
 * The image key picks the style: an image the backend serves gives a big-picture notification,
 * while an image it lacks or no image key falls back to big text. A message carrying only a title
 * still posts.
 */
package com.lanrelix.shortstories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lanrelix.shortstories.Activity.NavigationActivity;
import com.lanrelix.shortstories.Utils.MyFirebaseMessagingService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push message notification; the interstitial gate is the title tap in LaunchAndDrawerTest. */
@RunWith(RobolectricTestRunner.class)
public class PushAndAdsTest {

    /** Sends one push message and returns the one notification it posted. */
    private static Notification send(MyFirebaseMessagingService service, String image) {
        // Clearing before every send makes the size check count only this message's notification;
        // otherwise the earlier sends in the same test would pile up.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        Map<String, String> data = new HashMap<>();
        data.put("title", "New story");
        // Surrounding spaces, a bold tag and an HTML entity, so the expected "Love & more" proves
        // the markup is stripped, the entity decoded and the result trimmed.
        data.put("sub_title", " <b>Love</b> &amp; more ");
        data.put("type", "story");
        if (image != null) {
            data.put("notification_image", image);
        }
        service.onMessageReceived(new RemoteMessage(data));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("New story", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Love & more", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent; its shadow exposes the wrapped Intent, whose
        // component must be NavigationActivity.
        assertEquals(NavigationActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        return n;
    }

    @Test
    public void pushMessagePostsNotificationWithPictureOrTextThatOpensNavigation() {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolving the messaging event action within the app's own package checks that the
        // manifest registers this service for it, not merely that the class exists.
        assertEquals(MyFirebaseMessagingService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Images sit beside the web services: the base URL's "webservices/" segment becomes
        // "images/", so love.png resolves on the same host.
        String images = Backend.start().baseUrl().replace("webservices/", "images/");

        assertEquals("android.app.Notification$BigPictureStyle", send(service, images + "love.png").extras.getString(Notification.EXTRA_TEMPLATE));
        // Both a file the backend lacks and an absent image key must end in big text, with the
        // cleaned subtitle as the expanded text.
        for (String image : new String[] {images + "missing.png", null}) {
            Notification n = send(service, image);
            assertEquals("android.app.Notification$BigTextStyle", n.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals("Love & more", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        }

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        Map<String, String> noSubTitle = new HashMap<>();
        noSubTitle.put("title", "Title only");
        // No sub_title and no type: a notification must still be posted from the title alone.
        service.onMessageReceived(new RemoteMessage(noSubTitle));
        assertEquals("Title only", shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
