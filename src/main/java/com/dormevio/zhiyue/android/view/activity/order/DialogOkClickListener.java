/*
 * Confirm-dialog button handler for the OK button of the delete-failure dialog. It holds the
 * DeleteRequestCallback that created it, and its click body only records the trace enter and exit
 * calls.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DialogOkClickListener implements ConfirmDialog.DialogButtonListener {

	final DeleteRequestCallback parent;

	DialogOkClickListener(DeleteRequestCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		NBSEventTraceEngine.onClickEventExit();
	}

}
