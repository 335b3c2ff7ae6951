/*
 * Passes a comment's id and author name to the adapter's reply listener when the reply control is
 * tapped, the same call that the reply item of the action sheet makes.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReplyClickListener implements View.OnClickListener {
    final ArticleComment comment;
    final CommentAdapter.CommentHolder holder;

    ReplyClickListener(CommentAdapter.CommentHolder commentHolder, ArticleComment articleComment) {
        this.holder = commentHolder;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // With no reply listener set, the tap does nothing beyond the enter and exit calls.
        if (this.holder.adapter.replyListener != null) {
            this.holder.adapter.replyListener.onReply(this.comment.getId(), this.comment.getUserName());
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
