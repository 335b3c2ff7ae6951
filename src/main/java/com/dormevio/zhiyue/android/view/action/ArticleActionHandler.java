package com.dormevio.zhiyue.android.view.action;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;

/**
 * Records what the user does from an article (calls, link taps) on the server, in the background.
 */
public class ArticleActionHandler {
    final ZhiyueApplication app;

    public ArticleActionHandler(ZhiyueApplication app) {
        this.app = app;
    }

    public void recordPhoneCall(String phone, String articleId, String extra) {
        ApiCallbacks.run(null, () -> app.getApi().recordCall(phone, articleId));
    }

    public void recordLinkClick(String url, String articleId) {
        ApiCallbacks.run(null, () -> app.getApi().recordLinkClick(url, articleId));
    }
}
