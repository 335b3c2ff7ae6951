/*
 * Handles taps on the like control. While the article is loading it only shows a wait toast.
 * Otherwise it asks the activity to toggle the like and passes a LikeResultCallback built around
 * this listener, which reaches the activity through it.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class ArticleLikeClickListener implements View.OnClickListener{
    final ArticleForumActivity activity;
    ArticleLikeClickListener(ArticleForumActivity act){
        this.activity=act;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (activity.isLoadingArticle) {
            activity.showToast("正在获取文章请稍后");
        } else {
            // getActivity supplies the context for the like request, and the callback applies the
            // result later rather than on this call.
            activity.onLikeClick(activity.getActivity(), new LikeResultCallback(this));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
