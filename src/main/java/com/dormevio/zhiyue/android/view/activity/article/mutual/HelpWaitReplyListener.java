/*
 * Opens HelpWaitMeReplyActivity from the panel's hosting activity when clicked. The launch sits
 * between the trace engine's enter and exit calls, so the click is recorded as one traced event.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.help.HelpWaitMeReplyActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 求助项  更多->待我回答
 */
@NBSInstrumented
class HelpWaitReplyListener implements View.OnClickListener {

    final private MutualPanel panel;

    HelpWaitReplyListener(MutualPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        HelpWaitMeReplyActivity.start(panel.getActivity());
        NBSEventTraceEngine.onClickEventExit();
    }
}
