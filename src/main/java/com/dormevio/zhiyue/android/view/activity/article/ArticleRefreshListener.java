/*
 * Passes the comment list's pull-to-refresh gesture to the activity's refreshContent and keeps no
 * state of its own.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.view.activity.article.comment.RefreshableListView.RefreshListener;

final class ArticleRefreshListener implements RefreshListener {
    final ArticleForumActivity activity;
    ArticleRefreshListener(ArticleForumActivity act){
        this.activity=act;
    }
    @Override
    public void onRefresh() {
        activity.refreshContent();
    }
}
