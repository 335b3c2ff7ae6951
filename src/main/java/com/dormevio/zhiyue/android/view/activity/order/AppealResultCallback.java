/*
 * Receives the outcome of an appeal submission. On success it stores the returned order on the
 * activity and rebuilds the view.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.task.LikeCommentTask;

/**
 * 客服申诉请求结果回调
 * 
 */
class AppealResultCallback implements
		LikeCommentTask.AppealCallback {

	final OrderCustomerAppealActivity activity;

	AppealResultCallback(OrderCustomerAppealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBegin() {
	}

	@Override
	public void onResult(Exception e, OrderOrderMeta order) {
		// A missing order is treated as a failure just like an exception, so e may be null when it
		// is passed to showError.
		if (e != null || order == null) {
			MessageUtils.showError(
					activity.getActivity(), e);
		} else {
			// The order is assigned first so that initView sees the new order.
			activity.order = order;
			activity.initView();
		}
	}

}
