package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;

import java.io.File;
import java.util.List;

/**
 * Downloads the article's images into the app's cache; each result reaches the main thread.
 */
class ImageDownloader {

    void download(List<String> urls, ImageDownloadCallback callback) {
        for (String url : urls) {
            ApiCallbacks.run((e, o, p) -> callback.onDownloadComplete(e == null, url, (File) o),
                    () -> ZhiyueApplication.getInstance().getApi().image(url));
        }
    }

    interface ImageDownloadCallback {
        void onDownloadComplete(boolean success, String url, File file);
    }
}
