/*
 * Opens the placed-order detail screen for the message's order when tapped, passing an extra
 * argument of 1. The plain variant makes the same call without that argument.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacedDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrderDetailClickListener implements View.OnClickListener {

    final MessageAdapter.OrderHolder holder;
    final Message message;

    OrderDetailClickListener(MessageAdapter.OrderHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The message must carry an order, otherwise the id lookup throws before the screen
        // starts.
        OrderPlacedDetailActivity.start(holder.owner.activity, message.getOrder().getId(), 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
