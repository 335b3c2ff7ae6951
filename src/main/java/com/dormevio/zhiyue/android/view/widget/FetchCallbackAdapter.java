/*
 * Handles AudioDownloadTask results by recording the fetched file as the item's play path. When
 * the file exists and no error is reported, it switches the panel to playing and starts an
 * AudioUploadTask on the file with the shared players. Any other outcome shows a message and
 * dismisses the owner's progress.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.AudioUploadTask;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
class FetchCallbackAdapter implements AudioDownloadTask.Callback {
    final AudioPanel.Holder holder;

    FetchCallbackAdapter(AudioPanel.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onFetchResult(AudioDownloadTask.Result result) {
        File file = result.getFile();
        // A null file returns before playPath is touched, so any earlier path stays in place.
        if (file == null) {
            holder.owner.dismissProgress();
            MessageUtils.showMessage(holder.context, "请检查网络配置");
            return;
        }

        // The path is stored even when an error follows, so later resume and pause lookups use
        // this file.
        holder.playPath = file.getAbsolutePath();
        // Error text is checked before file existence, so an existing file that comes with an
        // error is not played.
        if (StringUtils.isNotBlank(result.getError())) {
            MessageUtils.showMessage(holder.context, result.getError());
            holder.owner.dismissProgress();
        } else if (file.exists()) {
            // state 2: playing
            holder.owner.setState(2);

            AudioUploadTask task = new AudioUploadTask(file, holder.players).
                    setCallback(holder.getUploadCallback());
            if (!(task instanceof AsyncTask)) {
                task.execute();
            } else {
                NBSAsyncTaskInstrumentation.execute(task);
            }
        } else {
            // Reached only for a non-null file that is missing on disk with no error text.
            holder.owner.dismissProgress();
            MessageUtils.showMessage(holder.context, "未知错误");
        }
    }
}
