package com.dormevio.zhiyue.android.utils;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The voice clips playing (or paused) now, by file path; a player leaves when its clip ends.
 */
public class AudioPlayerManager {
    final Map<String, AudioPlayer> players = new HashMap<>();

    public int size() {
        return players.size();
    }

    public AudioPlayer getPlayer(String path) {
        return players.get(path);
    }

    public class AudioPlayer {
        final MediaPlayer media = new MediaPlayer();
        final String path;
        boolean paused;
        Runnable onFinished;

        /** Prepares the file (slow: not on the main thread). */
        public AudioPlayer(String path) throws IOException {
            this.path = path;
            media.setDataSource(path);
            media.prepare();
        }

        /** Plays and joins the manager (main thread); onFinished runs when the clip ends. */
        public void start(Runnable onFinished) {
            this.onFinished = onFinished;
            players.put(path, this);
            media.setOnCompletionListener(mp -> {
                players.remove(path);
                mp.release();
                this.onFinished.run();
            });
            media.start();
        }

        /** Who hears of the end from now on (the row that shows the clip now). */
        public void setOnFinished(Runnable onFinished) {
            this.onFinished = onFinished;
        }

        public boolean isPaused() {
            return paused;
        }

        public boolean isPlaying() {
            return media.isPlaying();
        }

        public void pause() {
            media.pause();
            paused = true;
        }

        public void resume() {
            media.start();
            paused = false;
        }
    }
}
