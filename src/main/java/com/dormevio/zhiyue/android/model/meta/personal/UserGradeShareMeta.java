package com.dormevio.zhiyue.android.model.meta.personal;

/**
 * What the like prompt offers to share; image holds image urls, comma-separated.
 */
public class UserGradeShareMeta {
    String title;
    String text;
    String image;
    String url;

    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getImage() { return image; }
    public String getUrl() { return url; }
}
