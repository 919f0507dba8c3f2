/*
 * Robolectric tests of the entry path and the NavigationActivity shell: the launcher resolves to
 * the splash, the splash opens the start screen, and the start screen's title opens the drawer
 * activity. Drawer rows are tapped through tapEntry, which opens the drawer without animation,
 * clicks the row and then steps the looper and computeScroll so the closing slide completes.
 * Intents that leave the app are read from the activity shadow. The exit dialog is driven by back
 * presses, and Backend.offline switches the ad slot variants that follow the network.
 */
package com.lanrelix.shortstories;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.shortstories.Activity.NavigationActivity;
import com.lanrelix.shortstories.Activity.SplashActivity;
import com.lanrelix.shortstories.Activity.StartActivity;
import com.lanrelix.shortstories.fragments.BestStoriesFragment;
import com.lanrelix.shortstories.fragments.CategoriesFragment;
import com.lanrelix.shortstories.fragments.HomeFragment;
import com.lanrelix.shortstories.fragments.StoryOfTheDayFragment;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launch, start screen, drawer shell, drawer actions that leave the app, exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndDrawerTest {
    /**
     * Store page expected for Rate Us, both from the drawer and from the exit dialog.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.lanrelix.shortstories";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test starts the local backend and resets the base url, so the Home fragment's
        // requests have a server.
        Backend.start();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private NavigationActivity navigation() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        idle();
        return activity;
    }

    private static DrawerLayout drawer(NavigationActivity a) {
        // The drawer is taken as the first child of the content frame, so the activity layout must
        // have DrawerLayout at its root.
        return (DrawerLayout) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The drawer row at position, scrolled into view as a user would. */
    private static View row(NavigationActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rvDrawer);
        // Rows past the visible area are not laid out, and findViewHolderForAdapterPosition would
        // return null for them, making itemView throw; scrolling and idling first prevents that.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the drawer, taps the entry at position, then plays ~1 s of frames (Robolectric draws none, so drive the slide). */
    private static void tapEntry(NavigationActivity a, int position) {
        drawer(a).openDrawer(Gravity.START, false);
        row(a, position).performClick();
        // 60 frames of 16 ms is about 960 ms; calling computeScroll on each frame moves the
        // closing drawer forward, so isDrawerOpen is false afterwards.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer(a).computeScroll();
        }
    }

    @Test
    public void launcherShowsSplashThenOpensStartAndFinishes() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the splash root is its title text.
        assertEquals("Short Stories", ((TextView) root.getChildAt(1)).getText().toString());
        // At 1400 ms nothing has been started and the splash is not finishing. 100 ms later, at
        // 1500 ms, StartActivity has been started and the splash is finishing, so the delay lies
        // between those two times.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startScreenTitleTapOpensNavigationAndAdSlotFollowsNetwork() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With the default shadow network the ad slot is visible; after Backend.offline, a newly
        // built start screen hides it.
        assertEquals(View.VISIBLE, start.findViewById(R.id.ads).getVisibility());
        start.findViewById(R.id.tvStartApp).performClick();
        idle();
        assertEquals(NavigationActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        Backend.offline();
        StartActivity offlineStart = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.GONE, offlineStart.findViewById(R.id.ads).getVisibility());
    }

    @Test
    public void drawerShowsHomeListsEntriesAndSwapsFragments() {
        NavigationActivity a = navigation();
        TextView title = a.findViewById(R.id.txt_toolbar_title);
        assertEquals("Home", title.getText().toString());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.contain) instanceof HomeFragment);
        String[] entries = {"Home", "Story of the Day", "Popular Stories", "Categories",
                "Privacy Policy", "Rate Us", "Share App", "Our More Apps"};
        // Eight entries in this order. The positions below index into this array: 0 to 3 swap
        // fragments and 4 to 7 leave the app.
        assertEquals(entries.length, ((RecyclerView) a.findViewById(R.id.rvDrawer)).getAdapter().getItemCount());
        String[] shown = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            shown[i] = ((TextView) row(a, i).findViewById(R.id.txt_nav_title)).getText().toString();
        }
        assertEquals(Arrays.asList(entries), Arrays.asList(shown));

        // Home is tapped last so the loop ends on HomeFragment; each tap must also set the toolbar
        // title and close the drawer.
        int[] positions = {1, 2, 3, 0};
        Class<?>[] fragments = {StoryOfTheDayFragment.class, BestStoriesFragment.class, CategoriesFragment.class, HomeFragment.class};
        for (int i = 0; i < positions.length; i++) {
            tapEntry(a, positions[i]);
            assertEquals(fragments[i], a.getSupportFragmentManager().findFragmentById(R.id.contain).getClass());
            assertEquals(entries[positions[i]], title.getText().toString());
            assertFalse(entries[positions[i]], drawer(a).isDrawerOpen(Gravity.START));
        }
        // Categories is shown again so the header's Home row is tested from another fragment.
        tapEntry(a, 3);
        a.findViewById(R.id.nav_layout_home).performClick(); // the header's Home row: readable label on its white row
        idle();
        // The label color is compared as a resolved color int against colorPrimary.
        assertEquals(a.getColor(R.color.colorPrimary), ((TextView) a.findViewById(R.id.txt_nav_home)).getCurrentTextColor());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.contain) instanceof HomeFragment);
    }

    @Test
    public void drawerActionsStartOutsideIntents() {
        NavigationActivity a = navigation();
        tapEntry(a, 4);
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(a.getString(R.string.privacy_policy), privacy.getDataString());

        tapEntry(a, 5);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        tapEntry(a, 6);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share App wraps a plain-text ACTION_SEND intent in a chooser, and the shared text ends
        // with two newlines and the store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Read daily new english stories"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nhttp://play.google.com/store/apps/details?id=com.lanrelix.shortstories"));

        tapEntry(a, 7);
        // When nothing blocks it, More Apps starts the market-scheme publisher search.
        assertEquals("market://search?q=pub:Short Stories Studio", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsFallsBackToWebSearchWithoutMarketHandler() {
        String web = "http://play.google.com/store/search?q=pub:Short Stories Studio";
        // checkActivities(true) makes startActivity fail for intents that no registered activity
        // resolves. The market intent therefore finds no handler and the code falls back to the
        // web search, which the added browser filter accepts.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.browser", "com.browser.Main"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.browser", "com.browser.Main"),
                filterFor(Intent.ACTION_VIEW, "http"));
        NavigationActivity a = navigation();
        tapEntry(a, 7);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(web, started.getDataString());
        // Only the web intent was recorded; the failed market attempt left no second intent.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static IntentFilter filterFor(String action, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity intents resolve only to filters that carry CATEGORY_DEFAULT, so
        // the browser filter needs it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        return filter;
    }

    @Test
    public void backOpensExitDialogWithNoYesAndRateUs() {
        NavigationActivity a = navigation();
        a.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Online, the exit dialog shows its ad slot.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ads).getVisibility());
        dialog.findViewById(R.id.btnRateUs).performClick();
        assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());
        // No only dismisses the dialog, and the activity keeps running.
        dialog.findViewById(R.id.btnNo).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        // Offline, a new dialog hides the ad slot, and Yes both closes it and finishes the
        // activity.
        Backend.offline();
        a.onBackPressed();
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, second.findViewById(R.id.ads).getVisibility());
        second.findViewById(R.id.btnYes).performClick();
        idle();
        assertFalse(second.isShowing());
        assertTrue(a.isFinishing());
    }
}
