/*
 * Opens the image viewer on a comment's whole image list, always starting at index 0, when the
 * image area is tapped. The list is fixed at construction and the activity comes from the holder's
 * adapter, and the other viewer arguments are null, null, null and false.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ArticleImageViewer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ImageListClickListener implements View.OnClickListener {
    final List imageUrls;
    final CommentAdapter.CommentHolder holder;

    ImageListClickListener(CommentAdapter.CommentHolder commentHolder, List imageUrls) {
        this.holder = commentHolder;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ArticleImageViewer.open(this.holder.adapter.activity, this.imageUrls, 0, null, null, null, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
