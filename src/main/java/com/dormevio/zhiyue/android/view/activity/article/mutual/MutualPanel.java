package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ZhiyueModel;

/**
 * The mutual help panel in its host's layout: three tabs over their pages, and the buttons to the
 * ranking, search, posting, question tags and the questions waiting for the user's answer.
 */
class MutualPanel {
    final Activity activity;
    final String clipId;
    // Extra data for the post screen; this panel has none.
    String tougaoExtra;
    final ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    final int tagSelectRequestCode = 2;
    final ViewPager viewPager;
    final View firstTab;
    final View secondTab;
    final View thirdTab;
    View currentTab;

    MutualPanel(Activity activity, String clipId) {
        this.activity = activity;
        this.clipId = clipId;
        viewPager = activity.findViewById(R.id.mutual_pager);
        firstTab = activity.findViewById(R.id.mutual_tab_first);
        secondTab = activity.findViewById(R.id.mutual_tab_second);
        thirdTab = activity.findViewById(R.id.mutual_tab_third);
        firstTab.setOnClickListener(new FirstTabClickListener(this));
        secondTab.setOnClickListener(new SecondTabClickListener(this));
        thirdTab.setOnClickListener(new ThirdTabClickListener(this));
        firstTab.setActivated(true);
        currentTab = firstTab;
        viewPager.setCurrentItem(0, false);
        activity.findViewById(R.id.mutual_ranking).setOnClickListener(new RankingClickListener(this));
        activity.findViewById(R.id.mutual_search).setOnClickListener(new SquareSearchClickListener(this));
        activity.findViewById(R.id.mutual_post).setOnClickListener(new PostTougaoListener(this));
        activity.findViewById(R.id.mutual_tag).setOnClickListener(new TagSelectorClickListener(this));
        activity.findViewById(R.id.mutual_wait_reply).setOnClickListener(new HelpWaitReplyListener(this));
    }

    Activity getActivity() {
        return activity;
    }
}
