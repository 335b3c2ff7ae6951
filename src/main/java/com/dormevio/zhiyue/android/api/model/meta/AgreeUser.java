package com.dormevio.zhiyue.android.api.model.meta;

/**
 * A user who liked an article.
 */
public class AgreeUser {
    String name;

    public String getName() { return name; }
}
