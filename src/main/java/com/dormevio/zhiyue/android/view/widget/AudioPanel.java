/*
 * Ties a CuttAudioView and a progress view to one clip url. The constructor makes the Holder,
 * which finds the clip's cache file, and sets a click listener on the view that gets the panel,
 * the view and the activity. setState keeps the Holder's downloading flag, the progress view and
 * the view's buttons in step.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.AudioPlayerManager;

/**
 * Plays a voice clip by its url with a CuttAudioView, and shows a progress while it downloads.
 */
public class AudioPanel {
    final CuttAudioView audioView;
    final View progress;
    final AudioPlayerManager players;
    final Holder item;

    public AudioPanel(Activity activity, CuttAudioView audioView, View progress, String url, AudioPlayerManager players) {
        this.audioView = audioView;
        this.progress = progress;
        this.players = players;
        item = new Holder(activity, url);
        audioView.setOnClickListener(new AudioViewClickListener(this, audioView, activity));
        audioView.setVisibility(View.VISIBLE);
    }

    /**
     * Only state 1 counts as downloading and shows the progress. Any other state hides it; for
     * example, 2 hides the progress while the view shows its pause text.
     */
    void setState(int state) {
        item.downloading = state == 1;
        progress.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        audioView.setState(state);
    }

    void dismissProgress() {
        setState(0);
    }

    /** The clip: its url, and its file in the AudioCache (there once downloaded). */
    class Holder {
        final Context context;
        final AudioPanel owner = AudioPanel.this;
        final AudioPlayerManager players = AudioPanel.this.players;
        final String url;
        final String audioFile;
        String playPath;
        boolean downloading;

        Holder(Activity activity, String url) {
            context = activity;
            this.url = url;
            // The path is worked out up front from the cache, whether or not the file exists yet.
            audioFile = ((ZhiyueApplication) activity.getApplication()).getAudioCache().getFile(url).getAbsolutePath();
        }

        DownloadCallbackAdapter getUploadCallback() {
            return new DownloadCallbackAdapter(this);
        }

        FetchCallbackAdapter getDownloadCallback() {
            return new FetchCallbackAdapter(this);
        }
    }
}
