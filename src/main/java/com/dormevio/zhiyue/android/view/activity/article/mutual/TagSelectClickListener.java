/*
 * Opens tag selection from the ranking screen. An anonymous user is first sent to login with
 * MutualRankingActivity.loginRequestCode instead. Any other user goes to HelpTagSelectorActivity
 * for a result with tagSelectRequestCode, so the ranking screen can tell the two results apart.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.help.HelpTagSelectorActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagSelectClickListener implements View.OnClickListener {
    final private MutualRankingActivity activity;

    TagSelectClickListener(MutualRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (ZhiyueApplication.getInstance().getZhiyueModel().getUser().isAnonymous()) {
            VipLoginActivity.startForLogin(activity, MutualRankingActivity.loginRequestCode);
            // The early return needs its own exit call so the traced event is closed on both
            // paths.
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        //跳转问题标签选择页面
        HelpTagSelectorActivity.startForResult(activity.getActivity(), MutualRankingActivity.tagSelectRequestCode);
        NBSEventTraceEngine.onClickEventExit();
    }
}
