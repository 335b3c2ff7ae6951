/*
 * Handles a tap on a red packet notice. It sets the statistics centre, dispatches a message-notice
 * link action for the message's item id, then opens the receive detail screen for the packet. The
 * link uses the message's item id while the screen uses the red packet's own id, so the two ids
 * come from different fields.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketData;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ActionDispatcher;
import com.dormevio.zhiyue.android.view.activity.vip.account.promotion.RedPacketReceiveDetailActivity;
import com.dormevio.zhiyue.android.view.helper.ItemLinkHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RedPacketClickListener implements View.OnClickListener {

    final MessageAdapter.RedPacketHolder holder;
    final Message message;

    RedPacketClickListener(MessageAdapter.RedPacketHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ZhiyueApplication.getInstance().getDataStatistic().setCurrentCenter("user_center_system", null);
        ActionDispatcher.dispatch(ItemLinkHelper.createLink(ItemLinkHelper.LinkSource.MESSAGE_NOTICE,
                message.getItemId(), ItemLinkHelper.LinkType.UNKNOW));
        // The packet is read only after the dispatch. A message lacking a packet still records the
        // link action before the null packet throws.
        RedPacketData redPacketData = message.getRedPacket();
        RedPacketReceiveDetailActivity.start(holder.owner.activity, redPacketData.getRedPacketId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
