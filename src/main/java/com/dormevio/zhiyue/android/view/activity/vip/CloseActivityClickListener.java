/*
 * Closes the hosting activity when tapped, first setting a result code of 1 for whichever caller
 * started it for a result.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CloseActivityClickListener implements View.OnClickListener {

    final MessageAdapter.CloseHolder holder;
    final Activity activity;

    CloseActivityClickListener(MessageAdapter.CloseHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The result has to be set before finish, because a result set afterwards would not reach
        // the caller.
        activity.setResult(1);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
