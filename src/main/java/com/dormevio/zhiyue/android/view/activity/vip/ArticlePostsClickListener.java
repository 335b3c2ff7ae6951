/*
 * Opens the article posts list for the signed-in user when a friend-article update notice is
 * tapped, passing along the update date the message carries. The user id comes from the
 * application's current user, not from the message, so the list is for whoever is logged in.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.article.ArticlePostsListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ArticlePostsClickListener implements View.OnClickListener {

    final MessageAdapter.ArticlePostsHolder holder;
    final Message message;
    final Activity activity;

    ArticlePostsClickListener(MessageAdapter.ArticlePostsHolder holder, Message message, Activity activity) {
        this.holder = holder;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final String userId = ZhiyueApplication.getInstance().getCurrentUser().getUserId();
        // Read from the message's friend-article update part; a message without that part throws
        // here before the activity starts.
        String updateTime = message.getFriendArticleUpdate().getUpdateDate();
        ArticlePostsListActivity.start(activity, userId, updateTime, "10000");
        NBSEventTraceEngine.onClickEventExit();
    }
}
