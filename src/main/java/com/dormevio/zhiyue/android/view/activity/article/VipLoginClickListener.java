/*
 * Opens the login screen when the user presses the login button. ArticleWebViewClient shows that
 * confirm dialog when an anonymous user taps an f action link.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VipLoginClickListener implements ConfirmDialog.DialogButtonListener{
    final ArticleWebViewClient webClient;
    VipLoginClickListener(ArticleWebViewClient wc){
        webClient=wc;
    }
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The web client's owner supplies the activity, and 10 is passed unchanged to
        // VipLoginActivity.start inside the trace engine's click bracket.
        VipLoginActivity.start(webClient.owner.activityView.getActivity(), 10);
        NBSEventTraceEngine.onClickEventExit();
    }
}
