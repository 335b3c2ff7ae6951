/*
 * Opens the ranking screen when clicked. It passes panel.activity as the starting context and
 * panel.clipId, so the ranking belongs to the panel's clip; the call is traced between the enter
 * and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RankingClickListener implements View.OnClickListener {
    final private MutualPanel panel;

    RankingClickListener(MutualPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MutualRankingActivity.start(panel.activity, panel.clipId);
        NBSEventTraceEngine.onClickEventExit();
    }
}
