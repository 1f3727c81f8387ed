/*
 * Plays one raw song resource at a time in a single MediaPlayer, picked by a position index that
 * next and previous move through MainActivity.setNames, wrapping at both ends. onCreate reads the
 * starting position and title from the intent extras. play always releases the earlier player
 * before it creates a new one, so only one holds audio at a time. playPause toggles that same
 * player, and onDestroy releases it.
 */
package com.example.myapplication;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The player screen. It plays res/raw/song&lt;keyPosition+1&gt; and steps through MainActivity.setNames.
 */
public class MusicPlayer extends AppCompatActivity {
    /**
     * Package-visible so the tests can read the current player; play replaces it on every song
     * change.
     */
    MediaPlayer mediaPlayer;
    private TextView songTitle;
    private Button playPause;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        songTitle = findViewById(R.id.song_title);
        playPause = findViewById(R.id.play_pause);
        position = getIntent().getIntExtra("keyPosition", 0);
        play(getIntent().getStringExtra("songKeyName"));
    }

    private void play(String title) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        songTitle.setText(title);
        // Resource names count from one, so position 2 loads raw song3.
        int song = getResources().getIdentifier("song" + (position + 1), "raw", getPackageName());
        mediaPlayer = MediaPlayer.create(this, song);
        mediaPlayer.start();
        playPause.setText(R.string.pause);
    }

    public void playPause(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPause.setText(R.string.play);
        } else {
            mediaPlayer.start();
            playPause.setText(R.string.pause);
        }
    }

    public void next(View view) {
        position = (position + 1) % MainActivity.setNames.length;
        play(MainActivity.setNames[position]);
    }

    public void previous(View view) {
        // Adding the length first keeps the remainder non-negative: from position 0 with 110
        // names, (0 - 1 + 110) % 110 = 109.
        position = (position - 1 + MainActivity.setNames.length) % MainActivity.setNames.length;
        play(MainActivity.setNames[position]);
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
