/*
 * Robolectric tests of the player screen, each opened the way a user reaches it: launch the list,
 * tap a row, let the interstitial stub close, then start MusicPlayer with the intent that results.
 * ShadowMediaPlayer stands in for real playback. The assertions compare the source resource id of
 * MusicPlayer's mediaPlayer field with raw song<n>, where n is one more than the list position.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    @Before
    public void registerSongs() {
        // Gives every data source a 500 ms duration and no preparation delay, so the raw songs can
        // be created and started at once.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Opens the player as a tap on the song at this position does. */
    private static ActivityController<MusicPlayer> open(int position) {
        MainActivity main = MainActivityTest.launch();
        shadowOf((ListView) main.findViewById(R.id.list_item)).performItemClick(position);
        // Runs the interstitial's posted dismissal, which starts the player intent read next.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MusicPlayer.class, intent).setup();
    }

    private static void assertPlaying(MusicPlayer player, int song, String title) {
        assertEquals(title, ((TextView) player.findViewById(R.id.song_title)).getText().toString());
        // Resolves song<n> the same way MusicPlayer does, so an off-by-one in the numbering shows
        // up as a different id.
        assertEquals(player.getResources().getIdentifier("song" + song, "raw", player.getPackageName()),
                shadowOf(player.mediaPlayer).getSourceResId());
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void playsTheTappedSongAndToggles() {
        MusicPlayer player = open(2).get();
        assertPlaying(player, 3, "3-İrem Derici - Affeder mi Aşk Bizi  ");
        Button playPause = player.findViewById(R.id.play_pause);
        playPause.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        // These labels are what R.string.play and R.string.pause are expected to read.
        assertEquals("Play", playPause.getText().toString());
        playPause.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("Pause", playPause.getText().toString());
    }

    @Test
    public void nextPlaysTheFollowingSongAndReleasesTheLast() {
        MusicPlayer player = open(2).get();
        MediaPlayer last = player.mediaPlayer;
        player.findViewById(R.id.next).performClick();
        assertPlaying(player, 4, "4-KÖFN - Al Aramızdan");
        // END means the replaced player was released before the next song's player took over.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
    }

    @Test
    public void previousAndNextWrapAtBothEnds() {
        MusicPlayer player = open(0).get();
        player.findViewById(R.id.previous).performClick();
        // From position 0, previous wraps to 109, which is raw song110; next then wraps back to 0,
        // which is song1.
        assertPlaying(player, 110, "110-Savaştım Harbiden  ");
        player.findViewById(R.id.next).performClick();
        assertPlaying(player, 1, "1-Burak Bulut & Kurtuluş Kuş - 2L");
    }

    @Test
    public void closingTheScreenReleasesThePlayer() {
        ActivityController<MusicPlayer> controller = open(0);
        MediaPlayer mediaPlayer = controller.get().mediaPlayer;
        controller.pause().stop().destroy();
        // destroy runs MusicPlayer.onDestroy, which must release the last player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
    }
}
