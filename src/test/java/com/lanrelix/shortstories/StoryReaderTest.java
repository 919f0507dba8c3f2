/*
 * Tests StoryDetailsActivity under Robolectric, opened through an Intent carrying a story's title,
 * id, image URL and HTML description, as a tap in the story list sends it. The reader helper
 * starts Backend and builds the image URL from the web-service base URL. views() reads story 2's
 * view count through the app's own Retrofit ServiceApi, so the test sees the count the server
 * stored. Other helpers read text colours, the story layout's background colour and the body text
 * size in sp. The tests cover display and view counting, the night-mode flag kept in PrefsManager,
 * the font sheet, text size bounds, the share chooser and the speech engine's release.
 */
package com.lanrelix.shortstories;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.shortstories.Activity.StoryDetailsActivity;
import com.lanrelix.shortstories.Interfaces.ServiceApi;
import com.lanrelix.shortstories.Utils.PrefsManager;
import com.lanrelix.shortstories.Utils.RetrofitProvider;
import com.lanrelix.shortstories.model.BestStriesPojoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The story reader StoryDetailsActivity (text, view count, night mode, fonts, size, share, read aloud). */
@RunWith(RobolectricTestRunner.class)
public class StoryReaderTest {
    /**
     * The description extra with its HTML removed; both the shown body and the shared text must
     * contain exactly this.
     */
    private static final String TEXT = "One day they shared it.";

    private static ActivityController<StoryDetailsActivity> reader() {
        return reader("sea.png");
    }

    private static ActivityController<StoryDetailsActivity> reader(String file) {
        // Replacing "webservices/" with "images/" plus the file name turns the service base into
        // an image address, for example one ending in "images/sea.png".
        String image = Backend.start().baseUrl().replace("webservices/", "images/" + file);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetailsActivity.class)
                .putExtra("story_title", "Two Umbrellas").putExtra("story_id", "2")
                .putExtra("story_img", image)
                .putExtra("story_desc", "<p>One day <b>they shared it</b>.</p>");
        // Returns the controller rather than the activity so the speech test can drive pause, stop
        // and destroy itself.
        return Robolectric.buildActivity(StoryDetailsActivity.class, intent).setup();
    }

    private static int views() {
        try { // favourite_story.php (top 10 by views) through the app's own ServiceApi
            // execute() runs the request synchronously on the test thread; a null body would throw
            // here and fail the test.
            for (BestStriesPojoItem story : RetrofitProvider.getRetrofit().create(ServiceApi.class)
                    .getBestStories().execute().body().getPosts()) {
                if (story.getStoryId().equals("2")) return Integer.parseInt(story.getViewCount());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Reached only when story 2 is absent from the list, leaving no count to compare.
        throw new AssertionError("story 2 not among the favourites");
    }

    private static int textColor(StoryDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static int background(StoryDetailsActivity a) {
        // The background must be a ColorDrawable; the cast fails if the activity sets a drawable
        // of any other kind.
        return ((ColorDrawable) a.findViewById(R.id.layoutStory).getBackground()).getColor();
    }

    private static float textSp(StoryDetailsActivity a) {
        // getTextSize is in pixels; dividing by scaledDensity gives sp, so 16 sp reads as 16
        // whatever the screen density.
        return ((TextView) a.findViewById(R.id.tvStory)).getTextSize() / a.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void showsTheStoryCountsTheViewAndBackFinishes() {
        Backend.start();
        // Read before the reader opens, so the wait below can demand exactly one more view.
        int before = views();
        StoryDetailsActivity a = reader().get();
        assertEquals("Two Umbrellas", ((TextView) a.findViewById(R.id.tvStoryTitle)).getText().toString());
        assertEquals(TEXT, ((TextView) a.findViewById(R.id.tvStory)).getText().toString().trim());
        ImageView image = a.findViewById(R.id.imgStory);
        Backend.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable); // sea.png downloaded
        // The activity records the view on the server by itself; the test keeps polling views()
        // until it reports one more.
        Backend.idleUntil(() -> views() == before + 1);
        a.findViewById(R.id.ic_toolbar_back).performClick();
        assertTrue(a.isFinishing());
        // A second reader given a file the backend lacks checks the image fallback.
        ImageView missing = reader("missing.png").get().findViewById(R.id.imgStory);
        assertEquals(R.drawable.logo, shadowOf(missing.getDrawable()).getCreatedFromResId()); // logo placeholder
    }

    @Test
    public void modeButtonSwitchesColoursAndTheNextReaderOpensInTheStoredMode() {
        // Reset first so the reader opens in day mode whatever an earlier test stored.
        PrefsManager.getInstance(RuntimeEnvironment.getApplication()).putBoolean("isNightMode", false);
        StoryDetailsActivity day = reader().get();
        assertEquals(0xFF000000, textColor(day, R.id.tvStory));
        assertEquals(0xFFFFFFFF, background(day));
        assertEquals(0xFF12325E, textColor(day, R.id.tvStoryTitle));
        // One tap must swap the body text and background colours and change the title colour, all
        // three together.
        day.findViewById(R.id.imgMode).performClick();
        assertEquals(0xFFFFFFFF, textColor(day, R.id.tvStory));
        assertEquals(0xFF000000, background(day));
        assertEquals(0xFF000000, textColor(day, R.id.tvStoryTitle));

        // A reader opened afterwards starts in night colours without any tap, so the flag was
        // stored; tapping there writes false back, checked through PrefsManager.
        StoryDetailsActivity next = reader().get();
        assertEquals(0xFFFFFFFF, textColor(next, R.id.tvStory));
        assertEquals(0xFF000000, textColor(next, R.id.tvStoryTitle));
        assertEquals(0xFF000000, background(next));
        next.findViewById(R.id.imgMode).performClick();
        assertEquals(0xFF000000, textColor(next, R.id.tvStory));
        assertEquals(0xFFFFFFFF, background(next));
        assertFalse(PrefsManager.getInstance(next).getBoolean("isNightMode"));
    }

    @Test
    public void fontSheetAppliesTheChosenFontOrAsksForOne() {
        StoryDetailsActivity a = reader().get();
        a.findViewById(R.id.imgFont).performClick();
        shadowOf(getMainLooper()).idle();
        // The font sheet is a DialogFragment added under the tag "dialog"; its views live in its
        // Dialog, so they are looked up there, not on the activity.
        Dialog sheet = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        RecyclerView fonts = sheet.findViewById(R.id.rvFontList);
        assertEquals(6, fonts.getAdapter().getItemCount());
        // Saving with no font chosen only shows a toast and leaves the sheet open.
        sheet.findViewById(R.id.btnSave).performClick();
        assertEquals("Select Font Please...", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        fonts.getChildAt(0).performClick();
        fonts.getChildAt(2).performClick(); // one selectable: Raleway replaces Lato Medium
        shadowOf(getMainLooper()).idle();
        sheet.findViewById(R.id.btnSave).performClick();
        shadowOf(getMainLooper()).idle();
        // After a valid save the fragment has been removed, so the tag finds nothing.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog"));
        TextView title = a.findViewById(R.id.tvStoryTitle);
        TextView text = a.findViewById(R.id.tvStory);
        // The typeface shadow reports the asset path the typeface was made from as its family
        // name; title and body must share that same typeface.
        assertEquals("fonts/raleway_regular.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(text.getTypeface(), title.getTypeface());
    }

    @Test
    public void plusAndMinusStepTheTextSizeBy5SpBetween11And31() {
        StoryDetailsActivity a = reader().get();
        assertEquals(16f, textSp(a), 0.01);
        int plus = R.id.imgFontpositive, minus = R.id.imgFontNegative;
        // Each click pairs with the size after it: plus steps 16 to 21, 26, 31 and holds at 31;
        // five minuses reach 11 and hold; a last plus returns to 16, so both bounds clamp.
        int[] clicks = {plus, plus, plus, plus, minus, minus, minus, minus, minus, plus};
        float[] sizes = {21f, 26f, 31f, 31f, 26f, 21f, 16f, 11f, 11f, 16f};
        for (int i = 0; i < clicks.length; i++) {
            a.findViewById(clicks[i]).performClick();
            // The message names the click index so a failure points at its step.
            assertEquals("click " + i, sizes[i], textSp(a), 0.01);
        }
    }

    @Test
    public void shareStartsAChooserWithTitleTextAndStoreLink() {
        StoryDetailsActivity a = reader().get();
        a.findViewById(R.id.fabShare).performClick();
        // The started activity is a chooser whose EXTRA_INTENT holds the ACTION_SEND intent
        // carrying the text.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the title, a blank line and the plain story text, and it ends with
        // the app's store page link.
        assertTrue(shared, shared.startsWith("Two Umbrellas\n\n" + TEXT));
        assertTrue(shared, shared.endsWith("https://play.google.com/store/apps/details?id=com.lanrelix.shortstories"));
    }

    @Test
    public void speakReadsTheTextInEnglishAndAnotherTapPauseStopDestroyReleaseTheEngine() {
        ActivityController<StoryDetailsActivity> controller = reader();
        StoryDetailsActivity a = controller.get();
        a.findViewById(R.id.imgSpeak).performClick();
        // The engine the tap created is the latest instance the shadow recorded.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // not delivered by the shadow itself
        // After a successful init the activity speaks the plain body text, tags removed, with
        // English set.
        assertEquals(TEXT, tts.getLastSpokenText());
        assertEquals(Locale.ENGLISH, tts.getCurrentLanguage());
        a.findViewById(R.id.imgSpeak).performClick(); // a second tap releases the first engine
        assertTrue(tts.isStopped() && tts.isShutdown());
        // Whatever engine is latest after the second tap must be stopped and shut down once the
        // activity pauses.
        tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        controller.pause();
        assertTrue(tts.isStopped() && tts.isShutdown());

        // A fresh tap makes an engine again, so stop and then destroy are each checked against an
        // engine that was just created.
        a.findViewById(R.id.imgSpeak).performClick();
        tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        controller.stop();
        assertTrue(tts.isStopped() && tts.isShutdown());

        a.findViewById(R.id.imgSpeak).performClick();
        tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        controller.destroy();
        assertTrue(tts.isStopped() && tts.isShutdown());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // a late init after destroy sets nothing up
        // The language stays null, so the late callback set no language on the released engine.
        assertNull(tts.getCurrentLanguage());
    }
}
