/*
 * Confirm-dialog button handler that takes the user from the order-detail edit screen to the VIP
 * phone-binding activity. It only launches that activity with fixed arguments; nothing here
 * dismisses the dialog or changes the edit screen.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BindPhoneClickListener implements ConfirmDialog.DialogButtonListener {

	final OrderDetailEditActivity activity;

	BindPhoneClickListener(OrderDetailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		VipBindPhoneActivity.start(activity.getActivity(),
				12, "", "bind");
		NBSEventTraceEngine.onClickEventExit();
	}

}
