/*
 * Opens square search from the panel. It passes panel.activity and panel.clipId to
 * SquareSearchActivity.start, so the search uses the panel's clip. The click is recorded as one
 * traced event.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.SquareSearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchClickListener implements View.OnClickListener {
    final private MutualPanel panel;

    SquareSearchClickListener(MutualPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        SquareSearchActivity.start(panel.activity, panel.clipId);
        NBSEventTraceEngine.onClickEventExit();
    }
}
