/*
 * Runs one cold start in Robolectric with native graphics. The launch intent is taken from the
 * package manager and the splash activity is built from it. The main looper is then moved past the
 * splash delay, and the activity the splash started is built and drawn into a bitmap.
 * Backend.start must run first so that ApiConfig.baseUrl points at the local story server before
 * any screen sends a request.
 */
package com.lanrelix.shortstories;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): launches the manifest's launcher activity as the device would, against the
 * story backend replacement, lets the splash pass, prints the activity in front and saves its
 * screen as target/start-screen.png. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Backend.start();
        // The class is read from the manifest's launch intent, so the test follows whatever
        // activity the manifest names rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanrelix.shortstories");
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // 1500 ms of looper time covers the splash delay: LaunchAndDrawerTest shows nothing
        // started at 1400 ms and StartActivity started at 1500 ms. With less time, next is null
        // and next.getComponent() throws.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Activity in front: " + front.getClass().getSimpleName());
        View screen = front.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so this depends on setup() having laid
        // out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality 100 has no effect; the target directory must already
            // exist or the stream constructor throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/start-screen.png");
    }
}
