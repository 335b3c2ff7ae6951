/*
 * Opens square search from the ranking screen. That screen is both the starting context and the
 * source of clipId, which SquareSearchActivity.start receives. The launch sits between the trace
 * engine's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.SquareSearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchRankingListener implements View.OnClickListener {

    final private MutualRankingActivity activity;

    SquareSearchRankingListener(MutualRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        SquareSearchActivity.start(activity, activity.clipId);
        NBSEventTraceEngine.onClickEventExit();
    }
}
