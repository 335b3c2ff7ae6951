/*
 * Reports AudioUploadTask progress for a panel item, showing any non-blank message and dismissing
 * the owner's progress on error or finish.
 */
package com.dormevio.zhiyue.android.view.widget;

import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AudioUploadTask;

class DownloadCallbackAdapter implements AudioUploadTask.Callback {
    final AudioPanel.Holder holder;

    DownloadCallbackAdapter(AudioPanel.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String message) {
        if (StringUtils.isNotBlank(message)) {
            MessageUtils.showMessage(holder.context, message);
        }
        holder.owner.dismissProgress();
    }

    /**
     * A non-blank start message is handled as an error, so it is shown and progress is dismissed;
     * a blank one does nothing.
     */
    @Override
    public void onStarted(String message) {
        if (StringUtils.isNotBlank(message)) {
            onError(message);
        }
    }

    @Override
    public void onFinished() {
        holder.owner.dismissProgress();
    }
}
