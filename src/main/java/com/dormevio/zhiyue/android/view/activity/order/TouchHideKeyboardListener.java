/*
 * Touch listener for the order-detail edit screen that hides the soft keyboard when a press begins
 * on the view.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.KeyboardUtils;

class TouchHideKeyboardListener implements View.OnTouchListener {

	final OrderDetailEditActivity activity;

	TouchHideKeyboardListener(OrderDetailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			KeyboardUtils.hideSoftInput(v,
					activity.getApplicationContext(), true);
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
