/*
 * Click handler that dismisses the dialog it was built with. The time picker uses it for its
 * cancel button, so no time reaches the select listener.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DialogCancelListener implements View.OnClickListener {

	final Dialog dialog;

	DialogCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		this.dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
