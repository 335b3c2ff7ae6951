package com.dormevio.zhiyue.android.api.model.meta;

/**
 * A user on a rank list, with the score that places them.
 */
public class VoUserMe {
    String userId;
    String name;
    String avatar;
    int score;

    public String getUserId() { return userId; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public int getScore() { return score; }
}
