/*
 * Does the same steps as the row tap listener: it dismisses any open action menu, clears the
 * selection, then hands the message and its position to the owner's message handler. A retry press
 * therefore goes through the same handling as a plain row tap.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageRetryClickListener implements View.OnClickListener {

    final MessageAdapter.MessageItemHolder holder;
    final Message message;
    final int position;

    MessageRetryClickListener(MessageAdapter.MessageItemHolder holder, Message message, int position) {
        this.holder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (holder.owner.actionMenu != null)
            holder.owner.actionMenu.dismiss();

        if (holder.owner.selectedItems != null)
            holder.owner.selectedItems.clear();

        // The position captured at construction is passed unchanged, so it is the row index from
        // when the listener was bound.
        holder.owner.handleMessageClick(message, position);
        NBSEventTraceEngine.onClickEventExit();
    }
}
