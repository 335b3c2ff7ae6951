package com.dormevio.zhiyue.android.api.model.meta;

/**
 * A user on a rank list, with the score that places them.
 */
public class VoUserMe {
    String name;
    int score;

    public String getName() { return name; }
    public int getScore() { return score; }
}
