/*
 * Opens the profile of the message's user when the author part of a contribution notice is tapped,
 * launching from the activity held by the holder's owner adapter.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TabloidUserProfileClickListener implements View.OnClickListener {

    final MessageAdapter.ContribHolder holder;
    final Message message;

    TabloidUserProfileClickListener(MessageAdapter.ContribHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the user on the message is used; the contribution and tabloid data on it play no
        // part here.
        UserProfileLauncher.open(holder.owner.activity, message.getUser().getUserId(), false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
