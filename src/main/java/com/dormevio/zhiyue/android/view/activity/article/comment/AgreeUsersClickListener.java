/*
 * Opens the screen listing users who agreed with one comment when its view is tapped, passing the
 * comment's id and 0 to ArticleAgreeUsersActivity.start. The holder supplies the activity through
 * its adapter, and the comment is fixed when the listener is built.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleAgreeUsersActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AgreeUsersClickListener implements View.OnClickListener {
    final ArticleComment comment;
    final CommentAdapter.CommentHolder holder;

    AgreeUsersClickListener(CommentAdapter.CommentHolder commentHolder, ArticleComment articleComment) {
        this.holder = commentHolder;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ArticleAgreeUsersActivity.start(this.holder.adapter.activity, this.comment.getId(), 0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
