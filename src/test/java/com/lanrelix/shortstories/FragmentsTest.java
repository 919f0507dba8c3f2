/*
 * Robolectric tests of the four content fragments hosted in NavigationActivity, run against the
 * local story backend that Backend starts. Each test builds the activity through home(), which
 * waits until both Home lists have loaded. It then swaps fragments into R.id.contain with show()
 * and waits on view state with Backend.idleUntil, because Retrofit callbacks reach the main looper
 * asynchronously. Failures are produced by pointing ApiConfig.baseUrl at an unreachable port, a
 * 404 path or an empty data directory, or by reporting no network, and the dialogs shown are read
 * through ShadowDialog.
 */
package com.lanrelix.shortstories;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanrelix.shortstories.Activity.NavigationActivity;
import com.lanrelix.shortstories.Activity.StoryDetailsActivity;
import com.lanrelix.shortstories.Activity.StoryListActivity;
import com.lanrelix.shortstories.Interfaces.ServiceApi;
import com.lanrelix.shortstories.Utils.ApiConfig;
import com.lanrelix.shortstories.Utils.RetrofitProvider;
import com.lanrelix.shortstories.fragments.BestStoriesFragment;
import com.lanrelix.shortstories.fragments.CategoriesFragment;
import com.lanrelix.shortstories.fragments.HomeFragment;
import com.lanrelix.shortstories.fragments.StoryOfTheDayFragment;
import com.lanrelix.shortstories.model.BestStriesPojoItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import storybackend.StoryBackend;

/** Home (slider, categories, taps), category search, Story of the Day, Popular Stories, Categories, and their failure dialogs. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    /** NavigationActivity with Home shown and both of its lists loaded. */
    private static NavigationActivity home() {
        // The base url is set before the activity is built, so the first Home requests go to the
        // local server.
        Backend.start();
        NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Home counts as ready once the slider adapter holds three pages and the category list has
        // laid out four rows, the counts the default backend data yields.
        Backend.idleUntil(() -> pager(a).getAdapter().getCount() == 3 && list(a, R.id.rvHomeCat).getChildCount() == 4);
        return a;
    }

    private static void show(NavigationActivity a, Fragment f) {
        // commitNow attaches the fragment synchronously, and the idle then runs any work it posted
        // to the main looper.
        a.getSupportFragmentManager().beginTransaction().replace(R.id.contain, f).commitNow();
        shadowOf(getMainLooper()).idle();
    }

    private static ViewPager pager(NavigationActivity a) {
        return a.findViewById(R.id.slider_home);
    }

    private static RecyclerView list(NavigationActivity a, int id) {
        return a.findViewById(id);
    }

    /** The row view at adapter position pos, or null while the list is not laid out. */
    private static View row(NavigationActivity a, int listId, int pos) {
        // findViewHolderForAdapterPosition returns null until that position is laid out. row() and
        // text() therefore pass null through, so idleUntil conditions built on them keep polling
        // instead of throwing.
        RecyclerView.ViewHolder h = list(a, listId).findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    private static String text(View v, int id) {
        return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Intent next(NavigationActivity a) {
        // Idling first lets click handlers that post their startActivity run before the shadow is
        // asked for the next started intent.
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertReader(Intent i, String title, String image, String descPart) {
        assertEquals(StoryDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("story_title"));
        // Only the file name is fixed here, because the part before /images/ depends on the
        // backend's base url.
        assertTrue(i.getStringExtra("story_img").endsWith("/images/" + image));
        assertTrue(i.getStringExtra("story_desc").contains(descPart));
    }

    private static void assertStoryList(Intent i, String id, String title) {
        assertEquals(StoryListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("category_id"));
        assertEquals(title, i.getStringExtra("title"));
    }

    @Test
    public void homeSliderFillsAndAdvancesEvery3sWrappingToFirst() {
        NavigationActivity a = home();
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.indicatorSlider)).getChildCount());
        ViewPager p = pager(a);
        assertEquals(0, p.getCurrentItem());
        // idleUntil idles the looper for up to 10 s, so the 3 s advance from page 0 to page 1
        // falls well inside its timeout.
        Backend.idleUntil(() -> p.getCurrentItem() == 1);
        p.setCurrentItem(2); // the user swipes to the last page
        // From the last of three pages, the next tick wraps to page 0 instead of stopping.
        Backend.idleUntil(() -> p.getCurrentItem() == 0);

        show(a, new CategoriesFragment()); // leaving Home stops its slider
        // 3500 ms is longer than one 3 s period, so a slider that was still ticking would have
        // moved the detached Home pager p off page 0.
        long end = System.currentTimeMillis() + 3500;
        Backend.idleUntil(() -> System.currentTimeMillis() >= end);
        assertEquals(0, p.getCurrentItem());
    }

    @Test
    public void homeCategoriesShowAndTapsOpenReaderAndStoryList() {
        NavigationActivity a = home();
        // Row 0 is Love with seven stories and row 3 has none, in the order of the default backend
        // data; a zero count is still shown.
        View love = row(a, R.id.rvHomeCat, 0);
        assertEquals("Love", text(love, R.id.txt_cat));
        assertEquals("Total : 7", text(love, R.id.txt_total_cat));
        assertEquals("Total : 0", text(row(a, R.id.rvHomeCat, 3), R.id.txt_total_cat));
        ImageView img = love.findViewById(R.id.img_cat);
        // The category image loads asynchronously, so the test waits until a BitmapDrawable has
        // been set on the view.
        Backend.idleUntil(() -> img.getDrawable() instanceof BitmapDrawable);

        ViewPager p = pager(a);
        // A ViewPager child's index need not equal its page position, so the slide titled Two
        // Umbrellas is found by its text rather than by index.
        for (int i = 0; i < p.getChildCount(); i++) {
            if ("Two Umbrellas".equals(text(p.getChildAt(i), R.id.txt_dashobard_value))) {
                p.getChildAt(i).findViewById(R.id.item_slider).performClick();
            }
        }
        assertReader(next(a), "Two Umbrellas", "sea.png", "They shared it");

        // Row 1 is Friendship, whose category id is 2, so the story list receives both the id and
        // the name as extras.
        row(a, R.id.rvHomeCat, 1).performClick();
        assertStoryList(next(a), "2", "Friendship");
    }

    @Test
    public void submittedSearchReplacesCategoriesAndAFailedOneLeavesNoStaleRows() {
        // The submit is called on the fragment directly, as a search view would call it; "ove"
        // matching only Love shows that part of a name is enough.
        NavigationActivity a = home();
        ((HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.contain)).onQueryTextSubmit("ove");
        Backend.idleUntil(() -> list(a, R.id.rvHomeCat).getAdapter().getItemCount() == 1
                && "Love".equals(text(row(a, R.id.rvHomeCat, 0), R.id.txt_cat)));

        CategoriesFragment c = new CategoriesFragment();
        show(a, c);
        Backend.idleUntil(() -> list(a, R.id.rvCategories).getAdapter().getItemCount() == 4);
        // Upper-case SHIP still matches Friendship, so the search as a whole ignores case.
        c.onQueryTextSubmit("SHIP");
        Backend.idleUntil(() -> list(a, R.id.rvCategories).getAdapter().getItemCount() == 1
                && "Friendship".equals(text(row(a, R.id.rvCategories, 0), R.id.txt_cat)));
        ApiConfig.baseUrl = Backend.start().baseUrl().replace("webservices/", "none/"); // answers 404
        c.onQueryTextSubmit("love"); // a failed search leaves no stale row to tap
        // A child count of 0 means the adapter was emptied on failure, so the earlier Friendship
        // row can no longer be tapped.
        Backend.idleUntil(() -> list(a, R.id.rvCategories).getChildCount() == 0);
        // The server is already running, so this call only restores the working base url.
        Backend.start();
        c.onQueryTextSubmit("dragons"); // no match: the error layout in place of the stale rows
        // The list must go GONE and llError VISIBLE together for the wait to end.
        Backend.idleUntil(() -> list(a, R.id.rvCategories).getVisibility() == View.GONE
                && a.findViewById(R.id.llError).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingScreensBeforeTheirRequestsFailShowsNoDialog() {
        NavigationActivity a = home();
        // Every request sent from here on fails asynchronously, so each fragment below has already
        // been replaced by the next one when its failure arrives.
        Backend.unreachable();
        List<View> left = new ArrayList<>();
        // The plain Fragment at the end replaces the last list screen, so no list fragment is
        // still shown when the callbacks come back.
        for (Fragment f : new Fragment[] {new HomeFragment(), new StoryOfTheDayFragment(), new BestStoriesFragment(), new CategoriesFragment(), new Fragment()}) {
            a.getSupportFragmentManager().beginTransaction().replace(R.id.contain, f).commitNow();
            // The roots are kept so their progress views can still be checked after the fragments
            // are detached; a fragment without a view adds nothing.
            if (f.getView() != null) {
                left.add(f.getView());
            }
        }
        // The three ids cover the progress views of these screens. A progress that has gone GONE
        // is taken as the sign that its failure was handled, so the wait ends only when every root
        // has reached that point.
        Backend.idleUntil(() -> {
            for (View root : left) {
                for (int id : new int[] {R.id.progress, R.id.todayStoryprogress, R.id.categoryprogress}) {
                    View progress = root.findViewById(id);
                    if (progress != null && progress.getVisibility() != View.GONE) {
                        return false;
                    }
                }
            }
            return true;
        });
        // No dialog may be shown for a screen the user has already left.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void storyOfTheDayShowsListNotErrorPullReloadsAndTapOpensReader() throws Exception {
        NavigationActivity a = home();
        show(a, new StoryOfTheDayFragment());
        // The first row is matched by title, because the list fills only after the reply arrives.
        Backend.idleUntil(() -> "Two Umbrellas".equals(text(row(a, R.id.rvStoryDay, 0), R.id.tvStoryTitle)));
        assertEquals(3, list(a, R.id.rvStoryDay).getAdapter().getItemCount());
        // pull marks the layout as refreshing and calls the screen's own listener; the next wait
        // ends when the screen clears that flag after reloading.
        Backend.pull(a.findViewById(R.id.swiperefresh));
        Backend.idleUntil(() -> !((SwipeRefreshLayout) a.findViewById(R.id.swiperefresh)).isRefreshing());
        // Still three items after the reload shows the list was replaced, not grown to six by
        // appending.
        assertEquals(3, list(a, R.id.rvStoryDay).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llRegular).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llError).getVisibility());

        row(a, R.id.rvStoryDay, 1).performClick();
        assertReader(next(a), "The Borrowed Bicycle", "forest.png", "Tom lent his bicycle");
    }

    @Test
    public void popularStoriesMostViewedFirstRefreshAndTap() throws Exception {
        NavigationActivity a = home();
        // The expected order is read from the backend with a blocking call, so the test hard-codes
        // no titles or view counts.
        ServiceApi api = RetrofitProvider.getRetrofit().create(ServiceApi.class);
        List<BestStriesPojoItem> top = api.getBestStories().execute().body().getPosts();
        show(a, new BestStoriesFragment());
        Backend.idleUntil(() -> top.get(0).getStoryTitle().equals(text(row(a, R.id.rvBestStories, 0), R.id.tvStoryTitle)));
        assertEquals(10, list(a, R.id.rvBestStories).getAdapter().getItemCount());
        assertEquals(top.get(1).getStoryTitle(), text(row(a, R.id.rvBestStories, 1), R.id.tvStoryTitle));

        // The least viewed of the ten is read until it has the most views; a pull shows it first.
        BestStriesPojoItem last = top.get(9);
        // Worked case: if the top story has 50 views and the tenth has 42, n runs from 8 down to
        // 0. That makes nine update calls, which leave the tenth story at 51, one more than the
        // old leader.
        for (int n = Integer.parseInt(top.get(0).getViewCount()) - Integer.parseInt(last.getViewCount()); n >= 0; n--) {
            api.getUpdateCount(last.getStoryId()).execute();
        }
        Backend.pull(a.findViewById(R.id.swiperefresh));
        // The pull reloads with fresh view counts, so the former last story now sorts first.
        Backend.idleUntil(() -> last.getStoryTitle().equals(text(row(a, R.id.rvBestStories, 0), R.id.tvStoryTitle)));
        assertEquals(10, list(a, R.id.rvBestStories).getAdapter().getItemCount());
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.swiperefresh)).isRefreshing());

        row(a, R.id.rvBestStories, 0).performClick();
        Intent i = next(a);
        assertEquals(StoryDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(last.getStoryTitle(), i.getStringExtra("story_title"));
        // These extras are compared exactly against the values from the api reply, not by suffix
        // as in assertReader.
        assertEquals(last.getStoryImage(), i.getStringExtra("story_img"));
        assertEquals(last.getShortDescription(), i.getStringExtra("story_desc"));
    }

    @Test
    public void categoriesListAndTapOpensStoryListWithTitle() {
        NavigationActivity a = home();
        show(a, new CategoriesFragment());
        // Waiting until row 3 is Humour makes sure all four rows are laid out before row 2 is
        // read.
        Backend.idleUntil(() -> "Humour".equals(text(row(a, R.id.rvCategories, 3), R.id.txt_cat)));
        assertEquals("Total : 2", text(row(a, R.id.rvCategories, 2), R.id.txt_total_cat));
        assertEquals(View.VISIBLE, list(a, R.id.rvCategories).getVisibility());
        row(a, R.id.rvCategories, 2).performClick();
        assertStoryList(next(a), "3", "Mystery");
    }

    @Test
    public void homeTimeoutDialogsRetryBothLoads() {
        // The server is started first so that restoring it later is cheap; unreachable then makes
        // both Home requests fail, one dialog each.
        Backend.start();
        Backend.unreachable();
        NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        Backend.idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        // The working url is restored before Retry is clicked, so the retried loads succeed.
        Backend.start();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertEquals("Timeout please try again", shadowOf((AlertDialog) d).getMessage().toString());
            ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertFalse(d.isShowing());
        }
        // Both Home lists fill after their retries, with the same counts home() waits for.
        Backend.idleUntil(() -> pager(a).getAdapter().getCount() == 3 && list(a, R.id.rvHomeCat).getChildCount() == 4);
    }

    @Test
    public void categoriesOfflineDialogThenPullReloads() throws Exception {
        NavigationActivity a = home();
        // With no network reported and an unreachable url, the load cannot succeed whichever one
        // the screen checks.
        Backend.offline();
        Backend.unreachable();
        show(a, new CategoriesFragment());
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection...", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(d.isShowing());
        // After the offline dialog is dismissed, the list stays hidden until a reload succeeds.
        assertEquals(View.GONE, list(a, R.id.rvCategories).getVisibility());

        // The shadow still reports no active network here; only the base url is restored before
        // the pull.
        Backend.start();
        Backend.pull(a.findViewById(R.id.swiperefresh));
        Backend.idleUntil(() -> list(a, R.id.rvCategories).getVisibility() == View.VISIBLE
                && "Love".equals(text(row(a, R.id.rvCategories, 0), R.id.txt_cat)));
        assertEquals(4, list(a, R.id.rvCategories).getAdapter().getItemCount());
    }

    @Test
    public void emptyServerShowsErrorViewsOnEveryScreen() throws Exception {
        // A second server over a data directory with no categories and no stories; its base url
        // replaces the default, so every list comes back empty.
        Path dir = Files.createTempDirectory("empty-backend");
        Files.write(dir.resolve("stories.json"), "{\"categories\":[],\"stories\":[]}".getBytes());
        ApiConfig.baseUrl = StoryBackend.start(dir).baseUrl();
        NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Home shows tvError once its empty reply has been handled.
        Backend.idleUntil(() -> a.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        for (Fragment f : new Fragment[] {new StoryOfTheDayFragment(), new BestStoriesFragment(), new CategoriesFragment()}) {
            show(a, f);
            Backend.idleUntil(() -> a.findViewById(R.id.llError).getVisibility() == View.VISIBLE);
            View regular = a.findViewById(R.id.llRegular);
            // Where a screen has no llRegular, its category list is checked instead, and it must
            // be GONE.
            assertEquals(View.GONE, (regular != null ? regular : list(a, R.id.rvCategories)).getVisibility());
        }
    }
}
