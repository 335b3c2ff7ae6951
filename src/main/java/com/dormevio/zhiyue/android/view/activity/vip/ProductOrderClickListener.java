/*
 * Handles a tap on a product order notice. It sets the statistics centre, opens the product detail
 * screen for the message's item id with both flags false, then dispatches a product-type
 * message-notice link action for the same id.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ActionDispatcher;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductDetailInfoActivity;
import com.dormevio.zhiyue.android.view.helper.ItemLinkHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductOrderClickListener implements View.OnClickListener {

    final MessageAdapter.DetailHolder holder;
    final Message message;

    ProductOrderClickListener(MessageAdapter.DetailHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Uses the same centre label as the article and red packet listeners.
        ZhiyueApplication.getInstance().getDataStatistic().setCurrentCenter("user_center_system", null);
        OrderProductDetailInfoActivity.start(holder.owner.activity, message.getItemId(), false, false);
        // Here the dispatch comes after the screen starts, which is the reverse of the order in
        // the article listener.
        ActionDispatcher.dispatch(ItemLinkHelper.createLink(ItemLinkHelper.LinkSource.MESSAGE_NOTICE,
                message.getItemId(), ItemLinkHelper.LinkType.PRODUCT));
        NBSEventTraceEngine.onClickEventExit();
    }
}
