/*
 * Click handler that closes the order-delete screen by finishing its activity. It does not set a
 * result itself.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击后关闭当前页面
 * 
 */
@NBSInstrumented
class CloseButtonListener implements View.OnClickListener {

	final OrderDeleteActivity activity;

	CloseButtonListener(OrderDeleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}

}
