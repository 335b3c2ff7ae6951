package com.dormevio.zhiyue.android.view.activity.community;

import java.util.List;

/** What is shared: the picker sends its title, text and url. */
public class ShareContent {
    final String title;
    final String text;
    final int type;
    final String url;
    final List images;
    final String channelId;

    public ShareContent(String title, String text, int type, String url, List images, String channelId) {
        this.title = title;
        this.text = text;
        this.type = type;
        this.url = url;
        this.images = images;
        this.channelId = channelId;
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
