package com.dormevio.zhiyue.android.api.model.meta;

/**
 * A user who liked an article.
 */
public class AgreeUser {
    String userId;
    String name;
    String avatar;

    public String getUserId() { return userId; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
}
