/*
 * Opens the profile of a comment's author when the avatar is tapped, handing
 * UserProfileLauncher.open the creator, the user image id, the user name and false. The comment is
 * final and set at construction, and the activity comes from the holder's adapter, so a holder
 * shown for another comment needs a new listener.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AvatarClickListener implements View.OnClickListener {
    final ArticleComment comment;
    final CommentAdapter.CommentHolder holder;

    AvatarClickListener(CommentAdapter.CommentHolder commentHolder, ArticleComment articleComment) {
        this.holder = commentHolder;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        UserProfileLauncher.open(this.holder.adapter.activity, this.comment.getCreater(), this.comment.getUserImageId(), this.comment.getUserName(), false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
