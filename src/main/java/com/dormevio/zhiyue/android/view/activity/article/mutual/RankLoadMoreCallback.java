/*
 * Handles a later page of one rank type and appends it to what the ranking screen already holds.
 * The type is fixed at construction. onResponse compares it with activity.currentType, firstType
 * and secondType to choose which cached list and next value to extend. parserResultBean makes the
 * base class parse the body as MutualRankBean, which onResponse then casts from
 * response.getData().
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBean;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBeanData;

import java.io.IOException;
import java.util.List;

class RankLoadMoreCallback extends com.okhttplib.a.e {
    final private MutualRankingActivity activity;
    final private String type;

    RankLoadMoreCallback(MutualRankingActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(com.okhttplib.a_2 response) throws IOException {
        super.onResponse(response);

        // A null or finishing activity gets no updates, not even loadMoreComplete.
        if (activity != null && !activity.isFinishing()) {
            // 停止加载更多
            activity.refreshView.loadMoreComplete();
            // The load-more indicator has already stopped, so it stops even when the page is
            // dropped because the type changed or response.aiL() is false.
            if (activity.currentType.equals(type) && response.aiL()) {
                MutualRankBean beans = (MutualRankBean) response.getData();
                if (beans != null) {
                    MutualRankBeanData data = beans.getData();
                    if (data != null) {
                        List<VoUserMe> voUserMes = data.getRank();
                        // An empty or missing rank list changes nothing and keeps the old next
                        // value.
                        if (voUserMes != null && voUserMes.size() > 0) {
                            if (activity.firstType.equals(type)) {
                                // 添加
                                activity.firstTypeUsers.addAll(voUserMes);
                                activity.rankAdapter.appendData(voUserMes);
                                // The next value is kept as text; for example, a next of 40 is
                                // stored as "40".
                                activity.firstTypeNext = String.valueOf(data.getNext());
                            } else {
                                // A type that matches neither firstType nor secondType is ignored.
                                if (activity.secondType.equals(type)) {
                                    // 添加
                                    activity.secondTypeUsers.addAll(voUserMes);
                                    activity.rankAdapter.appendData(voUserMes);
                                    activity.secondTypeNext = String.valueOf(data.getNext());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return MutualRankBean.class;
    }
}
