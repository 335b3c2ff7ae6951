/*
 * Keeps only the title, text and url passed to its constructor and exposes each through a getter;
 * the other constructor arguments are not kept.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import java.util.List;

/** What is shared; the picker sends the title, text and url. */
public class ShareContent {
    final String title;
    final String text;
    final String url;

    public ShareContent(String title, String text, int type, String url, List images, String channelId) {
        this.title = title;
        this.text = text;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
