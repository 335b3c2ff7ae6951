/*
 * Tracks a delete request for the order-delete screen. onBegin shows the header progress bar. The
 * result arrives through the generic handle method and is processed in handleRemoveResult. A
 * result code of zero reports success, sets RESULT_OK and closes the screen. Any other code shows
 * the server's message in a confirm dialog and keeps the screen open.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

/**
 * 删除请求回调监听器
 * 
 */
class DeleteRequestCallback implements ApiCallbacks.ApiCallback {

	final OrderDeleteActivity activity;

	DeleteRequestCallback(OrderDeleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(Exception e, Object o, int position) {
		// The cast expects the response object for this request to be an OrderRemoveMeta; position
		// is passed through unchanged.
		handleRemoveResult(e, (OrderRemoveMeta) o, position);
	}

	@Override
	public void onBegin() {
		activity.findViewById(R.id.header_progress)
				.setVisibility(View.VISIBLE);
	}

	/**
	 * 订单删除处理结果
	 */
	public void handleRemoveResult(Exception e, OrderRemoveMeta status, int pos) {
		// The progress bar is hidden before any branch, so it stops on every outcome, including
		// errors.
		activity.findViewById(R.id.header_progress)
				.setVisibility(View.GONE);
		if(e!=null){
			MessageUtils.showError(
					activity.getActivity(), e);
			return;
		}
		
		// The result string is parsed as an integer, so "0" selects the success branch; a
		// non-numeric result throws NumberFormatException here.
		switch (Integer.valueOf(status.getResult())) {
		case 0:
			activity.notice(R.string.action_success);
			// RESULT_OK tells the activity that launched this screen that the order was removed.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;

		default:
			ConfirmDialog.show(
					activity.getActivity(), activity
							.getLayoutInflater(), status.getMessage(),
					null, activity.getString(R.string.msg_ok), false, true,
					new DialogOkClickListener(this));
			break;
		}
	}
}
