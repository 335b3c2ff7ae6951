/*
 * Handles a tap on a contribution notice by dispatching a message-notice link action and opening
 * the item through the adapter's article navigator. If the message carries a contribution, its id
 * is used with the normal link type; otherwise the message's article id is used with the unknown
 * link type. In both branches a non-blank tabloid item id opens that tabloid item, and a blank one
 * opens the plain article.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ActionDispatcher;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.helper.ItemLinkHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ContribClickListener implements View.OnClickListener {

    final MessageAdapter.ContribHolder holder;
    final Message message;

    ContribClickListener(MessageAdapter.ContribHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The contribution takes precedence, and the article is read only when no contribution is
        // present. A message with neither throws in the else branch.
        if (null != message.getContrib()) {
            ActionDispatcher.dispatch(ItemLinkHelper.createLink(ItemLinkHelper.LinkSource.MESSAGE_NOTICE,
                    message.getContrib().getId(), ItemLinkHelper.LinkType.NORMAL));
            if (StringUtils.isNotBlank(message.getTabloidItemId())) {
                holder.owner.articleNavigator.openTabloidItem(message.getTabloidItemId(), message.getContrib().getId());
            } else {
                holder.owner.articleNavigator.openArticle(message.getContrib().getId(), false, 1);
            }
        } else {
            // This fallback path does the same as ArticleClickListener, minus the statistics
            // centre update.
            ActionDispatcher.dispatch(ItemLinkHelper.createLink(ItemLinkHelper.LinkSource.MESSAGE_NOTICE,
                    message.getArticle().getId(), ItemLinkHelper.LinkType.UNKNOW));
            if (StringUtils.isNotBlank(message.getTabloidItemId())) {
                holder.owner.articleNavigator.openTabloidItem(message.getTabloidItemId(), message.getArticle().getId());
            } else {
                holder.owner.articleNavigator.openArticle(message.getArticle().getId(), false, 1);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
