/*
 * Handles taps on an audio view, choosing an action by whichever of its start, resume or pause
 * controls is visible. Start plays a local file if one exists, or else downloads from the item
 * URL, and refuses when too many players are open. Resume and pause act on the player that the
 * shared players set holds for the item's play path. Each branch updates the owning panel's state,
 * and every return closes the click trace begun on entry.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.AudioPlayerManager.AudioPlayer;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.AudioUploadTask;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
class AudioViewClickListener implements View.OnClickListener {

    final CuttAudioView audioView;
    final AudioPanel owner;
    final Activity activity;

    AudioViewClickListener(AudioPanel owner, CuttAudioView audioView, Activity activity) {
        this.owner = owner;
        this.audioView = audioView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the first visible control is handled, checked in the order start, resume, pause; if
        // none is visible, the click only opens and closes the trace.
        if (audioView.startView.getVisibility() == View.VISIBLE) {

            // The check is strictly greater than 3, so with 3 players open a fourth may still
            // start, but with 4 or more the click is refused.
            if (owner.players.size() > 3) {
                MessageUtils.showMessage(activity, "你打开太多语音播放了");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            // A local file takes precedence over the URL, and its path becomes playPath so later
            // resume and pause clicks can find the matching player.
            if (owner.item.audioFile != null && new File(owner.item.audioFile).exists()) {
                owner.item.playPath = owner.item.audioFile;
                // state 2: playing
                owner.setState(2);

                AudioUploadTask task = new AudioUploadTask(new File(owner.item.audioFile),
                        owner.players).
                        setCallback(owner.item.getUploadCallback());
                if (!(task instanceof AsyncTask)) {
                    task.execute();
                } else {
                    NBSAsyncTaskInstrumentation.execute(task);
                }
            } else if (owner.item.url != null &&
                    !owner.item.url.equals("-1")
                    && !owner.item.downloading) {
                // state 1: loading
                owner.setState(1);

                // A download runs only when a URL is present, is not "-1" and no download is
                // already running. The cache comes from the application object, so the cast needs
                // the application context to be a ZhiyueApplication.
                ZhiyueApplication app = (ZhiyueApplication) this.activity.getApplicationContext();

                AudioDownloadTask task = new AudioDownloadTask(app.getAudioCache(),
                        owner.item.url).setCallback(owner.item.getDownloadCallback());

                if (!(task instanceof AsyncTask)) {
                    task.execute();
                } else {
                    NBSAsyncTaskInstrumentation.execute(task);
                }
            } else {
                // Reached when there is no local file and no usable URL, which also covers a
                // download that is still running.
                MessageUtils.showMessage(activity, "本地数据已被删除");
            }

        } else if (audioView.resumeView.getVisibility() == View.VISIBLE) {
            // Resume needs the play path set by an earlier start, because the player is looked up
            // by that path.
            if (StringUtils.isBlank(owner.item.playPath)) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            AudioPlayer player = owner.players.getPlayer(owner.item.playPath);
            // The lookup may return null, and the state changes only when a player for this path
            // was actually paused.
            if (player != null && player.isPaused()) {
                player.resume();
                owner.setState(2);
            }
        } else if (audioView.pauseView.getVisibility() == View.VISIBLE) {
            if (StringUtils.isBlank(owner.item.playPath)) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            // The pause mirrors the resume: it acts only on a player that is found and reports
            // playing.
            AudioPlayer player = owner.players.getPlayer(owner.item.playPath);
            if (player != null && player.isPlaying()) {
                player.pause();
                // state 3: paused
                owner.setState(3);
            }
        }
        // This also closes the trace for the start branch and for clicks where no control is
        // visible.
        NBSEventTraceEngine.onClickEventExit();
    }

}
