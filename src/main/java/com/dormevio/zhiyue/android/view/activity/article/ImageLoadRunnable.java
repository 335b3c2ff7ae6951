/*
 * Starts the view's image downloader for a list of image URLs. Each result goes to an
 * ImageDownloadListener bound to this task, which lets the listener reach the web holder and its
 * web view.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import java.util.List;

final class ImageLoadRunnable implements Runnable{
    final ArticleActivityView.ArticleWebHolder owner;
    final List<String> images;
    ImageLoadRunnable(ArticleActivityView.ArticleWebHolder holder, List<String> images){
        owner=holder;
        this.images=images;
    }
    @Override
    public void run() {
        owner.activityView.imageDownloader.download(images,new ImageDownloadListener(this));

    }
}
