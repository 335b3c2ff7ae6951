/*
 * Click handler that confirms deletion on the order-delete screen. It asks the activity to remove
 * the item whose id came in the launching intent.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 确认删除的点击事件
 * 
 */
@NBSInstrumented
class DeleteConfirmClickListener implements View.OnClickListener {

	final OrderDeleteActivity activity;

	DeleteConfirmClickListener(OrderDeleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The id is read from the "itemId" extra at click time; if that extra is absent, null is
		// passed on.
		activity.removeOrder(activity.getIntent().getStringExtra(
				"itemId"), "1");
		NBSEventTraceEngine.onClickEventExit();
	}

}
