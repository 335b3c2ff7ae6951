/*
 * Opens the profile of the user who sent a message when the view is tapped. It launches the
 * profile screen from the activity given at construction, not from one reached through the holder.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ActivityUserProfileClickListener implements View.OnClickListener {

    final MessageAdapter.UserProfileHolder holder;
    final Message message;
    final Activity activity;

    ActivityUserProfileClickListener(MessageAdapter.UserProfileHolder holder, Message message, Activity activity) {
        this.holder = holder;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the handler so the tap is recorded as one event.
        // If the user lookup throws, the exit call is skipped.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Assumes the message carries a user; a message without one throws here before anything
        // opens.
        final String userId = message.getUser().getUserId();
        UserProfileLauncher.open(activity, userId, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
