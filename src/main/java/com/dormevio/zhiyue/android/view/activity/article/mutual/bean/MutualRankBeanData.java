package com.dormevio.zhiyue.android.view.activity.article.mutual.bean;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;

import java.util.List;

/**
 * One page of a rank list; next is where the following page starts, -1 after the last page.
 */
public class MutualRankBeanData {
    List<VoUserMe> rank;
    int next;

    public List<VoUserMe> getRank() { return rank; }
    public int getNext() { return next; }
}
