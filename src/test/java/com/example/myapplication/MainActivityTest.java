/*
 * Robolectric tests of the song list screen, launched through the manifest's launcher intent. They
 * cover the list's adapter and contents, the banner's width and its release, the interstitial that
 * comes before each player screen, the two store links and the clear button. The ad stubs post
 * their callbacks to the main looper, so the tests idle or step that looper to control when the
 * player intent appears. shadowOf(activity).getNextStartedActivity hands out started intents one
 * at a time, in order.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as its manifest's launcher entry does. */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the launcher entry names another activity, so every test that uses launch
        // starts from the real entry point.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start, resume and makes the window visible, so views are laid out
        // before the assertions read them.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void startShowsTheSongsInOrder() {
        ListView list = launch().findViewById(R.id.list_item);
        assertTrue(list.getAdapter() instanceof CustomListView);
        assertEquals(110, list.getCount());
        // The first title is read from a laid-out row view, while the last comes from the adapter
        // through getItemAtPosition, which works for any position.
        assertEquals("1-Burak Bulut & Kurtuluş Kuş - 2L", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("110-Savaştım Harbiden  ", list.getItemAtPosition(109));
    }

    @Test
    public void bannerIsAsWideAsTheScreen() {
        MainActivity activity = launch();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The stub measures the banner as its AdSize width in dp times the density, so this holds
        // only if the width passed matches the screen width in dp: for example, 360 dp at density
        // 2 gives 720 px.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, container.getChildAt(0).getWidth());
    }

    @Test
    public void bannerIsReleasedWhenTheScreenCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdView banner = (AdView) ((FrameLayout) controller.get().findViewById(R.id.ad_view_container)).getChildAt(0);
        controller.pause().stop().destroy();
        banner.measure(0, 0);
        // The stub measures 0 only once destroy has unloaded it, so this shows the screen's
        // teardown called destroy on the banner.
        assertEquals(0, banner.getMeasuredWidth());
    }

    private static void assertPlayerFor(Intent intent, int position, String title) {
        assertEquals(MusicPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("keyPosition", -1));
        assertEquals(title, intent.getStringExtra("songKeyName"));
    }

    @Test
    public void interstitialShowsBeforeThePlayerAndIsLoadedAgain() {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.list_item);
        String[] titles = {"1-Burak Bulut & Kurtuluş Kuş - 2L", "2-Mabel Matiz - Aferin"};
        for (int position = 0; position < 2; position++) {
            shadowOf(list).performItemClick(position);
            // The click only shows the interstitial, and the stub posts its dismissal, so nothing
            // has started yet.
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Idling runs the dismissal, which starts the player. On the second pass, the null
            // check before idling shows that the tap again went through an ad rather than straight
            // to the player.
            shadowOf(Looper.getMainLooper()).idle();
            assertPlayerFor(shadowOf(activity).getNextStartedActivity(), position, titles[position]);
        }
    }

    @Test
    public void tapWhileNoInterstitialIsLoadedOpensThePlayerAtOnce() {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.list_item);
        shadowOf(list).performItemClick(0);
        // The interstitial closes and opens the player; its reload is still queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Discards the first tap's player intent so the next read sees only the second tap's.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(list).performItemClick(2);
        // No looper step runs between the tap and this read, so the player must have started
        // synchronously.
        assertPlayerFor(shadowOf(activity).getNextStartedActivity(), 2, "3-İrem Derici - Affeder mi Aşk Bizi  ");
    }

    @Test
    public void interstitialThatFailsToShowStillOpensThePlayer() {
        MainActivity activity = launch();
        ListView list = activity.findViewById(R.id.list_item);
        // A second tap before the interstitial closes shows the same ad again, which fails.
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(1);
        // This runs the first show's showed-and-dismissed pair and the second show's failure, and
        // each opens a player.
        shadowOf(Looper.getMainLooper()).idle();
        assertPlayerFor(shadowOf(activity).getNextStartedActivity(), 1, "2-Mabel Matiz - Aferin");
        // Both intents carry position 1, so the first ad's dismissal opens the player for the
        // latest tap, not for the tap that showed it.
        assertPlayerFor(shadowOf(activity).getNextStartedActivity(), 1, "2-Mabel Matiz - Aferin");
    }

    /** Clicks this button on the launched screen; returns the intent it starts. */
    private static Intent click(int button) {
        MainActivity activity = launch();
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moreAppsOpensTheDevelopersStorePage() {
        Intent intent = click(R.id.more_apps);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample Studio", intent.getDataString());
    }

    @Test
    public void rateOpensTheAppsOwnStorePage() {
        Intent intent = click(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.myapplication", intent.getDataString());
    }

    @Test
    public void clearEmptiesTheList() {
        MainActivity activity = launch();
        activity.findViewById(R.id.clear).performClick();
        ListView list = activity.findViewById(R.id.list_item);
        // Idling first makes the check hold even after all pending main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.getAdapter());
        assertEquals(0, list.getChildCount());
    }
}
