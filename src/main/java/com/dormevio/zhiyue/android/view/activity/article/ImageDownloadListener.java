/*
 * Receives each image download result for an ImageLoadRunnable and swaps the downloaded local file
 * into the article page by script.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.utils.UrlUtils;

import java.io.File;

final class ImageDownloadListener implements ImageDownloader.ImageDownloadCallback{
    final ImageLoadRunnable task;

    ImageDownloadListener(ImageLoadRunnable runnable){
        this.task=runnable;
    }
    @Override
    public void onDownloadComplete(boolean success, String url, File file) {
        // A failed download or a null web view changes nothing, so that URL stays in
        // pendingImageUrls.
        if (success)
        {
            if (task.owner.webView != null)
            {
                task.owner.webView.getSettings().setLoadsImagesAutomatically(true);
                task.owner.activityView.pendingImageUrls.remove(url);
                String fileUrl = "file://" + file.getAbsolutePath();
                String encodedUrl = UrlUtils.encode(fileUrl);
                task.owner.webView.loadUrl(HtmlBuilder.buildChangeImageSrcScript(encodedUrl, fileUrl));
            }
        }
    }
}
