package com.dormevio.zhiyue.android.api.web.link;

/**
 * Prefixes of the links inside an article page: images (prefix + hint), articles and contents
 * (prefix + "/" + id), actions (prefix + type letter + "/" + id).
 */
public class UrlPrefixes {

    public static String getImageLinkPrefix() {
        return "zhiyue://image/";
    }

    public static String getArticleLinkPrefix() {
        return "zhiyue://article";
    }

    public static String getContentLinkPrefix() {
        return "zhiyue://content";
    }

    public static String getActionLinkPrefix() {
        return "zhiyue://action/";
    }
}
