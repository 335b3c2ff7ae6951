/*
 * Routes a link by its scheme. http and https links go to the in-app browser with an empty third
 * argument, and anything else is taken as an article id that opens the article screen.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.launcher.WebBrowser;

/** Opens http(s) links in the in-app browser, anything else as an article id. */
public class LinkOpener {
    final Activity activity;

    public LinkOpener(Activity activity) {
        this.activity = activity;
    }

    public void openLink(String link) {
        openLink(link, false, 0);
    }

    public void openLink(String link, boolean share, int from) {
        if (link.startsWith("http://") || link.startsWith("https://")) {
            WebBrowser.openUrl(activity, link, "");
        } else {
            open(link, share, from, 0);
        }
    }

    public void open(String id, boolean share, int from, int type) {
        activity.startActivity(new Intent(activity, ArticleForumActivity.class).putExtra("articleId", id));
    }
}
