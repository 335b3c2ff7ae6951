/*
 * Toggles audio playback for one comment row, choosing the action from which of the play, resume
 * or pause buttons is visible. Play either starts a task on a local file or starts a download by
 * audio id, each wired to the holder's audio callbacks. Resume and pause act on the player that
 * the adapter's shared audioPlayers returns for the current playingPath. The holder's setPlayState
 * keeps the buttons in step, and playingPath links a started play to later resume and pause taps.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.os.AsyncTask;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.AudioPlayerManager.AudioPlayer;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.AudioUploadTask;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
class AudioPlayClickListener implements View.OnClickListener {
    final CommentAdapter.CommentHolder holder;

    AudioPlayClickListener(CommentAdapter.CommentHolder commentHolder) {
        this.holder = commentHolder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (this.holder.playButton.getVisibility() == View.VISIBLE) {
            // A new play is refused once the shared player set holds more than 3 entries: with 4
            // players a toast is shown and nothing starts, and with 3 playback goes ahead.
            if (this.holder.adapter.audioPlayers.size() > 3) {
                MessageUtils.showToast(this.holder.adapter.activity, "你打开太多语音播放了");
            } else if (this.holder.audio.audioFile != null && new File(this.holder.audio.audioFile).exists()) {
                // playingPath is recorded before the task starts so that a later resume or pause
                // tap can look up this player.
                this.holder.audio.playingPath = this.holder.audio.audioFile;
                this.holder.setPlayState(2);
                AudioUploadTask task = new AudioUploadTask(new File(this.holder.audio.audioFile), this.holder.adapter.audioPlayers).setCallback(this.holder.audio.getPlayCallback());
                // An AsyncTask is started through NBSAsyncTaskInstrumentation.execute, and any
                // other task runs its own execute.
                if (!(task instanceof AsyncTask)) {
                    task.execute();
                } else {
                    NBSAsyncTaskInstrumentation.execute(task);
                }
            } else if (this.holder.audio.audioId == null || this.holder.audio.audioId.equals("-1") || this.holder.audio.audioDeleted) {
                MessageUtils.showToast(this.holder.adapter.activity, "本地数据已被删除");
            } else {
                this.holder.setPlayState(1);
                AudioDownloadTask task = new AudioDownloadTask(((ZhiyueApplication) this.holder.adapter.activity.getApplicationContext()).getZhiyueModel(), this.holder.audio.audioId).setCallback(this.holder.audio.getDownloadCallback());
                if (!(task instanceof AsyncTask)) {
                    task.execute();
                } else {
                    NBSAsyncTaskInstrumentation.execute(task);
                }
            }
        } else if (this.holder.resumeButton.getVisibility() == View.VISIBLE) {
            if (!StringUtils.isBlank(this.holder.audio.playingPath)) {
                AudioPlayer player = this.holder.adapter.audioPlayers.getPlayer(this.holder.audio.playingPath);
                // Each early return calls onClickEventExit first so that enter and exit stay
                // paired, and a missing or non-paused player leaves the state unchanged.
                if (player == null || !player.isPaused()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                player.resume();
                this.holder.setPlayState(2);
            }
        } else if (this.holder.pauseButton.getVisibility() == View.VISIBLE && !StringUtils.isBlank(this.holder.audio.playingPath)) {
            AudioPlayer player = this.holder.adapter.audioPlayers.getPlayer(this.holder.audio.playingPath);
            if (player == null || !player.isPlaying()) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            player.pause();
            this.holder.setPlayState(3);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
