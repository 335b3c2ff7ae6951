/*
 * Gets a voice clip's local file on a background thread. The AudioCache maps the url to a file; an
 * existing file is reused as is, and otherwise the app's api downloads the url into it. The Result
 * reaches the callback on the main thread, so setCallback must be called before execute.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.AudioCache;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ZhiyueModel;

import java.io.File;

/**
 * Fetches a voice clip into the AudioCache, unless it is there already.
 */
public class AudioDownloadTask extends AsyncTask<Void, Void, AudioDownloadTask.Result> {
    final AudioCache cache;
    final String url;
    Callback callback;

    /** A comment's clip, by its audio id. */
    public AudioDownloadTask(ZhiyueModel model, String audioId) {
        // Builds the url from the audio id with the model's api and uses the application's shared
        // cache.
        this(ZhiyueApplication.getInstance().getAudioCache(), model.getApi().audioUrl(audioId));
    }

    public AudioDownloadTask(AudioCache cache, String url) {
        this.cache = cache;
        this.url = url;
    }

    public AudioDownloadTask setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected Result doInBackground(Void... params) {
        File file = cache.getFile(url);
        try {
            // Any exception from the download gives a Result with a null file and the fixed error
            // text. Callers check that text; the exception itself is not passed on.
            return new Result(file.exists() ? file : ZhiyueApplication.getInstance().getApi().download(url, file), null);
        } catch (Exception e) {
            return new Result(null, "下载失败");
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        callback.onFetchResult(result);
    }

    public interface Callback {
        void onFetchResult(Result result);
    }

    /** The file, or null and the error. */
    public static class Result {
        final File file;
        final String error;

        Result(File file, String error) {
            this.file = file;
            this.error = error;
        }

        public File getFile() {
            return file;
        }

        public String getError() {
            return error;
        }
    }
}
