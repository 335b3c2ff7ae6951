/*
 * Handles a tap on a message row. It closes any open action menu and clears the adapter's
 * selection, then passes the message and its list position to the owner's message handler.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageItemClickListener implements View.OnClickListener {

    final MessageAdapter.MessageItemHolder holder;
    final Message message;
    final int position;

    MessageItemClickListener(MessageAdapter.MessageItemHolder holder, Message message, int position) {
        this.holder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Both cleanups are null-checked because the menu and the selection set may not exist.
        // Both run before the handler call.
        if (holder.owner.actionMenu != null)
            holder.owner.actionMenu.dismiss();

        if (holder.owner.selectedItems != null)
            holder.owner.selectedItems.clear();

        holder.owner.handleMessageClick(message, position);
        NBSEventTraceEngine.onClickEventExit();
    }
}
