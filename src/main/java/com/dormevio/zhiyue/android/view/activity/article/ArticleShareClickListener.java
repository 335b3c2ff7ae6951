/*
 * Handles taps on the share control. Once the article has loaded, it chooses between the
 * activity's extended share and its plain share.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class ArticleShareClickListener implements View.OnClickListener {
    final ArticleForumActivity activity;
    ArticleShareClickListener(ArticleForumActivity act){this.activity=act;}
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (activity.isLoadingArticle) {
            activity.showToast("正在获取文章请稍后");
        } else if (activity.article.getShareExtScore() == 1) {
            if (activity.article.getUrls() != null
                    && StringUtils.isNotBlank(activity.article
                    .getUrls().getShareExtScore())) {
                activity.shareWithExtScore();
            } else {
                activity.shareArticle();
            }
        } else {
            activity.shareArticle();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
