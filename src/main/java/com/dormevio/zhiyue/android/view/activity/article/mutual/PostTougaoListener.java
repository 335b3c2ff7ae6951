/*
 * Starts the submission flow from the panel. Each click builds a new TougaoDraft whose first value
 * is the current time in milliseconds. It passes that draft, panel.clipId and panel.tougaoExtra to
 * TougaoStarter.start.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.activity.admin.TougaoStarter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 *
 *         投稿按钮点击跳转
 */
@NBSInstrumented
class PostTougaoListener implements View.OnClickListener {

    final private MutualPanel panel;

    PostTougaoListener(MutualPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        try {
            // Apart from its timestamp, every draft is built from the same fixed values, so all
            // drafts started here look alike.
            TougaoStarter.start(panel.getActivity(), new TougaoDraft(System.currentTimeMillis(), "", 0, "", "20001", null), panel.clipId, panel.tougaoExtra);
        } catch (Exception e) {
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
