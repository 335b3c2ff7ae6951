/*
 * Sends a like or unlike request for one comment when the like button is tapped, taking the same
 * path as the like item in the comment action sheet.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.task.LikeCommentTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LikeClickListener implements View.OnClickListener {
    final ArticleComment comment;
    final CommentAdapter.CommentHolder holder;

    LikeClickListener(CommentAdapter.CommentHolder commentHolder, ArticleComment articleComment) {
        this.holder = commentHolder;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Both enabled and clickable are turned off before the request so that repeated taps
        // cannot send duplicates while it runs.
        this.holder.likeButton.setEnabled(false);
        this.holder.likeButton.setClickable(false);
        // A selected icon gives action 1 and an unselected one gives 0, and the same action goes
        // to LikeResultCallback together with the button, the count view and the label.
        int action = this.holder.likeIcon.isSelected() ? 1 : 0;
        new LikeCommentTask(ZhiyueApplication.getInstance().getZhiyueModel()).like(this.comment.getId(), action, this.holder.adapter.areaId, this.holder.adapter.new LikeResultCallback(this.comment, this.holder.likeButton, this.holder.likeCountView, this.holder.likeLabel, action));
        NBSEventTraceEngine.onClickEventExit();
    }
}
