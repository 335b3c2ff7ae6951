/*
 * Click handler that dismisses its dialog. The time picker attaches it to the full-screen layout
 * behind the picker, so a tap there closes the dialog without choosing a time.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class DialogDismissListener implements View.OnClickListener {

	final Dialog dialog;

	DialogDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
