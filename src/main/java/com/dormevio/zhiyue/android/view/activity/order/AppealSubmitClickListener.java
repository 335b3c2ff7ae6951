/*
 * Submit handler for the customer appeal form. It trims the text field and, if anything remains,
 * starts an appeal request through the application's API for the activity's current order.
 * Otherwise it shows a blank-content message and sends nothing.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.LikeCommentTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 提交申诉内容的点击监听器
 */
@NBSInstrumented
class AppealSubmitClickListener implements View.OnClickListener {

	final OrderCustomerAppealActivity activity;
	/**
	 * The field is read at click time, not at construction, so the latest input is what gets sent.
	 */
	final EditText appealText;

	AppealSubmitClickListener(OrderCustomerAppealActivity activity,
			EditText appealText) {
		this.activity = activity;
		this.appealText = appealText;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Trimming makes input of only spaces, such as "   ", empty, so the blank check below
		// rejects it.
		final String content = appealText.getText().toString().trim();
		if (StringUtils.isNotBlank(content)) {
			// Sends the order id and trimmed text; the result goes to an
			// AppealResultCallback for the activity, not back to this listener.
			new LikeCommentTask(
					((ZhiyueApplication) activity.getApplication())
							.getApi()).submitAppeal(activity.order.getOrderId(), content,
					new AppealResultCallback(activity));
		} else {
			MessageUtils
					.showMessage(activity, R.string.order_customer_appeal_blank);
		}
        NBSEventTraceEngine.onClickEventExit();
	}

}
