/*
 * Opens the image viewer at a fixed position when one image in an ImageHolder is tapped. Unlike
 * the other image listeners, it reads the URL list from the holder at click time, so the viewer
 * gets whatever list the holder has then.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ArticleImageViewer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageClickListener implements View.OnClickListener {
    final CommentAdapter.ImageHolder holder;
    final int position;

    ImageClickListener(CommentAdapter.ImageHolder imageHolder, int position) {
        this.holder = imageHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ArticleImageViewer.open(this.holder.adapter.activity, this.holder.imageUrls, this.position, null, null, null, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
