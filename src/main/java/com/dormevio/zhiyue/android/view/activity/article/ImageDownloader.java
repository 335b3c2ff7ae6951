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
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        for (String url : urls) {
            File file = new File(app.getCacheDir(), "images/" + Integer.toHexString(url.hashCode()));
            ApiCallbacks.run(new ApiCallbacks.ApiCallback() {
                @Override
                public void handle(Exception e, Object o, int position) {
                    callback.onDownloadComplete(e == null, url, file);
                }

                @Override
                public void onBegin() {
                }
            }, () -> file.exists() ? file : app.getApi().download(url, file));
        }
    }

    interface ImageDownloadCallback {
        void onDownloadComplete(boolean success, String url, File file);
    }
}
