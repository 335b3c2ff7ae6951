/*
 * Switches the ranking screen between its two rank types. Position 0 selects firstType and
 * position 1 selects secondType; any other position is ignored. Each selected type shows its
 * cached users if it has any, and otherwise calls loadRank.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

class TagTabSelectListener implements NormalListTagView.TagSelectListener {
    final private MutualRankingActivity activity;

    TagTabSelectListener(MutualRankingActivity activity) {
        this.activity = activity;
    }

    // 切换榜单
    @Override
    public void onTagSelected(int position, String value) {
        if (position == 0) {
            String type = activity.firstType;
            // currentType is set before any load, so the callbacks' type checks accept this type's
            // responses and drop late ones for the other type.
            activity.currentType = type;
            // 第一次显示
            if (activity.firstTypeUsers.size() <= 0) {
                activity.loadRank(type);
                return;
            }
            activity.rankAdapter.setData(activity.firstTypeUsers);
        } else {
            if (position == 1) {
                String type = activity.secondType;
                activity.currentType = type;
                // 第一次显示
                if (activity.secondTypeUsers.size() <= 0) {
                    activity.loadRank(type);
                    return;
                }
                activity.rankAdapter.setData(activity.secondTypeUsers);
            }
        }
    }
}
