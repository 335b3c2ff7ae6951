/*
 * Opens the topic list screen for the subject and clip carried by a topic notice. It starts the
 * screen from the activity given at construction, with a fixed source label and a 0 argument.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicClickListener implements View.OnClickListener {

    final MessageAdapter.TopicHolder holder;
    final Message message;
    final Activity activity;

    TopicClickListener(MessageAdapter.TopicHolder holder, Message message, Activity activity) {
        this.holder = holder;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Both ids come from the message's subject info, which must be present or the first read
        // throws.
        String subjectId = message.getSubjectInfo().getSubjectId();
        String clipId = message.getSubjectInfo().getClipId();
        TopicListActivity.start(activity, subjectId, clipId, "other", 0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
