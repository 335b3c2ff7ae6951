/*
 * Handles taps on the article comment control. While the article is still loading it shows a toast
 * asking the user to wait; otherwise it opens the activity's comment dialog.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class ArticleCommentClickListener implements View.OnClickListener {
    final ArticleForumActivity activity;

    ArticleCommentClickListener(ArticleForumActivity act){
        this.activity=act;
    }
    @Override
    public void onClick(View view) {
        // The trace engine's enter and exit calls wrap the whole handler, so each branch is
        // recorded as a single click event.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (activity.isLoadingArticle) {
            activity.showToast("正在获取文章请稍后");
        }else  {
            activity.commentDialog.show();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
