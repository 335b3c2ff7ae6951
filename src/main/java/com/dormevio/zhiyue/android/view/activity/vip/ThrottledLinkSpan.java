/*
 * Makes a span of text clickable so that a tap opens its stored link text through the link opener.
 * Repeat taps that arrive within a second of the last accepted one are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.utils.LinkOpener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ThrottledLinkSpan extends ClickableSpan {

    final MessageAdapter.RedPacketHolder holder;
    final String text;
    /**
     * Time of the last accepted tap in milliseconds; the starting value of 0 lets the first tap
     * through.
     */
    long lastClickTime = 0;

    ThrottledLinkSpan(MessageAdapter.RedPacketHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        final long now = System.currentTimeMillis();
        // For example, with taps at 5000 and 5600 ms the second is dropped, since 600 < 1000. A
        // clock that has moved back also passes.
        if (now <= lastClickTime || now - lastClickTime >= 1000) {
            new LinkOpener(holder.owner.activity).openLink(text, false, 1);
            lastClickTime = now;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
