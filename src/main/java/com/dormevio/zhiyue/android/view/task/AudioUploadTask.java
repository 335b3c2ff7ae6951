/*
 * Plays a local voice clip. The AudioPlayer for the file's absolute path is built on a background
 * thread. On the main thread it is then started, or, if building it threw, the callback gets
 * onError. setCallback must be called before execute, because onPostExecute calls the callback
 * either way.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.utils.AudioPlayerManager;

import java.io.File;

/**
 * Plays a voice clip file: prepares it in the background, then plays it kept in the manager.
 */
public class AudioUploadTask extends AsyncTask<Void, Void, AudioPlayerManager.AudioPlayer> {
    final File file;
    final AudioPlayerManager manager;
    Callback callback;

    public AudioUploadTask(File file, AudioPlayerManager manager) {
        this.file = file;
        this.manager = manager;
    }

    public AudioUploadTask setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected AudioPlayerManager.AudioPlayer doInBackground(Void... params) {
        try {
            return manager.new AudioPlayer(file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(AudioPlayerManager.AudioPlayer player) {
        if (player == null) {
            callback.onError("语音播放失败");
            return;
        }
        // start is handed onFinished to call when playback ends. onStarted then gets an empty
        // message, so listeners see no error.
        player.start(callback::onFinished);
        callback.onStarted("");
    }

    public interface Callback {
        void onError(String message);

        /** A non-blank message is an error. */
        void onStarted(String message);

        void onFinished();
    }
}
