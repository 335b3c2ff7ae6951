/*
 * Opens the image viewer on a fixed list of image URLs at a fixed position when a comment image is
 * tapped. Both values come from the constructor, so each image view needs its own listener with
 * its own index, and the remaining viewer arguments are null, null, null and false.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ArticleImageViewer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ImageAtClickListener implements View.OnClickListener {
    final List imageUrls;
    final CommentAdapter.CommentHolder holder;
    final int position;

    ImageAtClickListener(CommentAdapter.CommentHolder commentHolder, List imageUrls, int position) {
        this.holder = commentHolder;
        this.imageUrls = imageUrls;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ArticleImageViewer.open(this.holder.adapter.activity, this.imageUrls, this.position, null, null, null, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
