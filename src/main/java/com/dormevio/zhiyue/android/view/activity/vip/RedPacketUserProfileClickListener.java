/*
 * Opens the profile of the user named on a red packet notice when tapped, launching from the
 * activity that the holder's owner adapter holds.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RedPacketUserProfileClickListener implements View.OnClickListener {

    final MessageAdapter.RedPacketHolder holder;
    final Message message;

    RedPacketUserProfileClickListener(MessageAdapter.RedPacketHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The holder supplies only the activity; the user id comes from the message bound at
        // construction.
        UserProfileLauncher.open(holder.owner.activity, message.getUser().getUserId(), false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
