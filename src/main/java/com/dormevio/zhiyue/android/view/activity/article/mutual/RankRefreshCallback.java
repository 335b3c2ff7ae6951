package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBean;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBeanData;

import java.io.IOException;
import java.util.List;

/**
 * This handles the first page of a rank type. It replaces, rather than appends to, that type's
 * cached list, adapter data and next value; a page with no rank list empties the list.
 */
class RankRefreshCallback extends com.okhttplib.a.e {
    final private MutualRankingActivity activity;
    final private String type;

    RankRefreshCallback(MutualRankingActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(com.okhttplib.a_2 response) throws IOException {
        super.onResponse(response);

        // refreshComplete runs for any response while the activity is alive, so the refresh
        // indicator stops even when the data below is dropped.
        if (activity != null && !activity.isFinishing()) {
            // 停止刷新
            activity.refreshView.refreshComplete();
            // Responses for a type that is no longer current are discarded, so switching tabs
            // mid-request cannot overwrite the visible list. Data is used only when response.aiL() is
            // true.
            if (activity.currentType.equals(type) && response.aiL()) {
                MutualRankBean beans = (MutualRankBean) response.getData();
                if (beans != null) {
                    MutualRankBeanData data = beans.getData();
                    if (data != null) {
                        // 填充数据
                        activity.showRankData(data);
                        List<VoUserMe> voUserMes = data.getRank();
                        if (activity.firstType.equals(type)) {
                            // 替换列表数据
                            activity.firstTypeUsers.clear();
                            if (voUserMes != null)
                                activity.firstTypeUsers.addAll(voUserMes);
                            activity.rankAdapter.setData(activity.firstTypeUsers);
                            // next is kept as a string; for example, 20 becomes "20".
                            activity.firstTypeNext = String.valueOf(data.getNext());
                        } else {
                            if (activity.secondType.equals(type)) {
                                // 替换列表数据
                                activity.secondTypeUsers.clear();
                                if (voUserMes != null)
                                    activity.secondTypeUsers.addAll(voUserMes);
                                activity.rankAdapter.setData(activity.secondTypeUsers);
                                activity.secondTypeNext = String.valueOf(data.getNext());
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
