/*
 * Drives StoryListActivity under Robolectric against Backend, opened for a category through an
 * Intent carrying category_id and title. Helpers read the adapter's item count and a row's trimmed
 * text. failedLoad makes the backend unreachable, waits for the error dialog, then restores it so
 * a retry can succeed. Category 1 holds seven stories, so paging is seen as five items, then seven
 * once the end scrolls into view. The tests also cover pull-to-refresh restarting at page one, an
 * empty category showing the error layout, timeout and offline dialogs, and a row tap starting
 * StoryDetailsActivity with that story's extras.
 */
package com.lanrelix.shortstories;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrelix.shortstories.Activity.StoryDetailsActivity;
import com.lanrelix.shortstories.Activity.StoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


/** StoryListActivity, the paged story list of a category (story_list.php, 5 a page). */
@RunWith(RobolectricTestRunner.class)
public class StoryListTest {

    private static StoryListActivity open(String categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryListActivity.class)
                .putExtra("category_id", categoryId).putExtra("title", "Love");
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // first page request is already under way on return.
        return Robolectric.buildActivity(StoryListActivity.class, intent).setup().get();
    }

    private static int count(StoryListActivity a) {
        // Counts items the adapter holds, not rows laid out, so it rises as soon as a page is
        // appended.
        return ((RecyclerView) a.findViewById(R.id.rvStoryList)).getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        // Trimmed so whitespace around the bound text does not affect comparisons.
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    private static StoryListActivity failedLoad() {
        Backend.unreachable();
        StoryListActivity a = open("1");
        // The dialog shows only after the failed request reports back, so the wait is on the
        // dialog rather than on a fixed number of loop runs.
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Done only once the failure is visible, so the first request still meets the unreachable
        // backend while a later retry in the test can succeed.
        Backend.start(); // points the app back at the backend
        return a;
    }

    @Test
    public void loadsPageByPageWhileTheEndScrollsIntoView() {
        Backend.start();
        StoryListActivity a = open("1");
        RecyclerView list = a.findViewById(R.id.rvStoryList);
        assertEquals("Love", ((TextView) a.findViewById(R.id.txt_toolbar_title)).getText().toString());
        Backend.idleUntil(() -> count(a) == 5);
        // Idling the main looper lets the RecyclerView lay out the freshly bound rows, so
        // getChildAt returns them.
        shadowOf(getMainLooper()).idle();
        View row = list.getChildAt(1);
        assertEquals("Two Umbrellas", text(row, R.id.tvStoryTitle));
        assertTrue(text(row, R.id.tvStoryDesc).contains("They shared it, and missed"));
        assertTrue(Integer.parseInt(text(row, R.id.tvStoryCount)) >= 31); // 31 views in the data, more once read

        list.scrollBy(0, 10000); // 5 of 7 held: page 2 comes
        Backend.idleUntil(() -> count(a) == 7);
        shadowOf(getMainLooper()).idle();
        list.scrollBy(0, 10000);
        // After page two, the last laid-out child is the seventh story, showing the appended rows
        // follow the first five in order.
        assertEquals("Recipe for Two", text(list.getChildAt(list.getChildCount() - 1), R.id.tvStoryTitle));
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility()); // all held: no request
    }

    @Test
    public void pullToRefreshEmptiesTheListAndRestartsAtPageOne() throws Exception {
        Backend.start();
        StoryListActivity a = open("1");
        RecyclerView list = a.findViewById(R.id.rvStoryList);
        Backend.idleUntil(() -> count(a) == 5);
        shadowOf(getMainLooper()).idle();
        list.scrollBy(0, 10000);
        Backend.idleUntil(() -> count(a) == 7);
        // The list goes back to the top, and the swipe layout must be enabled there before the
        // pull is simulated.
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        SwipeRefreshLayout swipe = a.findViewById(R.id.swiperefresh);
        assertTrue(swipe.isEnabled());
        Backend.pull(swipe);
        // Checked before any idling: the adapter is already empty and the list hidden, so clearing
        // happens at once in the refresh handler while the reload is still pending.
        assertEquals(0, count(a));
        assertEquals(View.GONE, list.getVisibility());
        Backend.idleUntil(() -> list.getVisibility() == View.VISIBLE);
        shadowOf(getMainLooper()).idle();
        assertEquals(5, count(a));
        // The first row is again page one's first story, so the reload restarted at page one
        // rather than continuing past page two.
        assertEquals("The Letter in the Drawer", text(list.getChildAt(0), R.id.tvStoryTitle));
    }

    @Test
    public void emptyCategoryShowsErrorLayoutAndBackFinishes() {
        Backend.start();
        // Category 4 has no stories in the backend's data, so its first page comes back empty.
        StoryListActivity a = open("4");
        // Waiting on the progress view turning GONE marks the request finished whether or not any
        // items arrived.
        Backend.idleUntil(() -> a.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llError).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rvStoryList).getVisibility());
        a.findViewById(R.id.ic_toolbar_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void failureShowsTimeoutWhoseTryAgainReloadsPageOne() {
        StoryListActivity a = failedLoad();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Timeout please try again", shadowOf(dialog).getMessage().toString());
        // The positive button must dismiss the dialog and repeat the page-one request, which now
        // reaches the restored backend and brings five items.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Backend.idleUntil(() -> count(a) == 5);
    }

    @Test
    public void offlineFailureShowsNoInternet() {
        // Set before failedLoad, so the same failed load now yields a different message than the
        // timeout case.
        Backend.offline();
        failedLoad();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection...", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void tapOpensTheReaderWithTheStory() {
        Backend.start();
        StoryListActivity a = open("1");
        Backend.idleUntil(() -> count(a) == 5);
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) a.findViewById(R.id.rvStoryList)).getChildAt(1).performClick();
        // Robolectric records started intents instead of launching them, so the tapped row's story
        // can be read from the extras.
        Intent reader = shadowOf(a).getNextStartedActivity();
        assertEquals(StoryDetailsActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("Two Umbrellas", reader.getStringExtra("story_title"));
        assertEquals("2", reader.getStringExtra("story_id"));
        // The image extra is a full URL ending in the file name, while the description keeps its
        // HTML markup for the reader to render.
        assertTrue(reader.getStringExtra("story_img").endsWith("/images/sea.png"));
        assertTrue(reader.getStringExtra("story_desc").contains("<b>They shared it</b>"));
    }
}
