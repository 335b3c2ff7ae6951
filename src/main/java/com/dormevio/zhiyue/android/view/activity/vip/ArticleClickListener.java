/*
 * Handles a tap on an article notice. It sets the statistics centre, dispatches a message-notice
 * link action for the article id, then opens the item through the owner adapter's article
 * navigator. When the message names a tabloid item, that item is opened together with the article
 * id; otherwise the plain article is opened.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ActionDispatcher;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.helper.ItemLinkHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ArticleClickListener implements View.OnClickListener {

    final MessageAdapter.ArticleHolder holder;
    final Message message;

    ArticleClickListener(MessageAdapter.ArticleHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The centre is recorded ahead of the dispatch and the navigation.
        ZhiyueApplication.getInstance().getDataStatistic().setCurrentCenter("user_center_system", null);
        ActionDispatcher.dispatch(ItemLinkHelper.createLink(ItemLinkHelper.LinkSource.MESSAGE_NOTICE,
                message.getArticle().getId(), ItemLinkHelper.LinkType.UNKNOW));

        // A blank tabloid id takes the else branch, which opens the article directly with the
        // flags false and 1.
        if (StringUtils.isNotBlank(message.getTabloidItemId())) {
            holder.owner.articleNavigator.openTabloidItem(message.getTabloidItemId(), message.getArticle().getId());
        } else {
            holder.owner.articleNavigator.openArticle(message.getArticle().getId(), false, 1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
