package com.dormevio.zhiyue.android.view.activity.article.mutual.bean;

/**
 * A rank page as the server sends it.
 */
public class MutualRankBean {
    MutualRankBeanData data;

    public MutualRankBeanData getData() { return data; }
}
