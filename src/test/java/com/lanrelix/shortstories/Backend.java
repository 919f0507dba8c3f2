package com.lanrelix.shortstories;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrelix.shortstories.Utils.ApiConfig;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import storybackend.StoryBackend;

/**
 * Test helper: runs the story backend replacement (stubs/) on 127.0.0.1 and points the app at it,
 * and lets the main looper run until Retrofit's callbacks have arrived.
 */
public final class Backend {
    /**
     * One server for the whole JVM; start reuses it instead of opening another port.
     */
    private static StoryBackend server;

    public static StoryBackend start() {
        if (server == null) {
            server = StoryBackend.start();
        }
        // Reset on every call, so a test that pointed baseUrl elsewhere restores the working one
        // by calling start again.
        ApiConfig.baseUrl = server.baseUrl();
        return server;
    }

    /** Points the app at a port where nothing answers, so every call fails. */
    public static void unreachable() {
        ApiConfig.baseUrl = "http://127.0.0.1:9/webservices/";
    }

    /** The device reports no active network. */
    public static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what isNetworkAvailable reads as offline; the loopback server
        // itself stays reachable.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Pull to refresh: runs the listener the screen gave the SwipeRefreshLayout (no public getter). */
    public static void pull(SwipeRefreshLayout s) throws ReflectiveOperationException {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // Set first, as a real pull would, so tests can wait for the listener's reload to clear
        // it.
        s.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    public static void idleUntil(BooleanSupplier done) {
        // A 10 s wall-clock cap. Each turn runs the queued main-looper work, then sleeps 10 ms so
        // background network threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more so that a condition met on the last turn still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
