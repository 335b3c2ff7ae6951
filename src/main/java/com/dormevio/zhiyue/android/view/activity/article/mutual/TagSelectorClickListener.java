/*
 * Opens tag selection from the panel. An anonymous user goes to VipLoginActivity for a result with
 * request code 111. Any other user goes to HelpTagSelectorActivity with
 * panel.tagSelectRequestCode.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.help.HelpTagSelectorActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagSelectorClickListener implements View.OnClickListener {

    final private MutualPanel panel;

    TagSelectorClickListener(MutualPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A null user is not treated as anonymous and goes straight to the tag selector.
        if (panel.zhiyueModel.getUser() != null && panel.zhiyueModel.getUser().isAnonymous()) {
            VipLoginActivity.startForResult(panel.getActivity(), false, 111);
            // The early return needs its own exit call so the traced event is closed on both
            // paths.
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        //跳转问题标签选择页面
        HelpTagSelectorActivity.startForResult(panel.getActivity(), panel.tagSelectRequestCode);
        NBSEventTraceEngine.onClickEventExit();
    }

}
