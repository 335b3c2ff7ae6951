/*
 * Opens the placed-order detail screen for the message's order using the two-argument start call.
 * It leaves out the extra value of 1 that the other order detail listener passes.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacedDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrderDetailPlainClickListener implements View.OnClickListener {

    final MessageAdapter.OrderHolder holder;
    final Message message;

    OrderDetailPlainClickListener(MessageAdapter.OrderHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Needs a message with an order attached; a missing order throws before the screen starts.
        OrderPlacedDetailActivity.start(holder.owner.activity, message.getOrder().getId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
