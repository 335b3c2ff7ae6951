/*
 * Closes the ranking screen when its view is clicked. The finish call sits between the trace
 * engine's enter and exit calls, so the click is recorded as one traced event.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FinishClickListener implements View.OnClickListener {
    /**
     * Strong reference to the screen to close, kept for as long as this listener is referenced.
     */
    final private MutualRankingActivity activity;

    FinishClickListener(MutualRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
