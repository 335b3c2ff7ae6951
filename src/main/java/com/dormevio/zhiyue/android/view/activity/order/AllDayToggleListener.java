/*
 * Click handler for the all-day check box on the order-detail edit screen. It reads the box's
 * state after the click and sets both shop-hour labels and the clickability of their rows to
 * match. When checked, it fills in the all-day begin and end strings and locks the rows. When
 * unchecked, it restores the default hours and unlocks the rows. Either way, whatever hours were
 * shown before are overwritten.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AllDayToggleListener implements View.OnClickListener {

	final OrderDetailEditActivity activity;

	AllDayToggleListener(OrderDetailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Trace enter and exit calls wrap the handler, and both branches reach the exit call.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (activity.allDayCheckBox.isChecked()) {
			activity.shopHourBeginView
					.setText(activity
							.getString(R.string.shop_hours_all_day_begin));
			activity.shopHourEndView.setText(activity.getString(R.string.shop_hours_all_day_end));
			// The begin and end rows become unclickable, so they ignore taps while all-day is on.
			activity.findViewById(R.id.lay_shop_hour_begin)
					.setClickable(false);
			activity.findViewById(R.id.lay_shop_hour_end)
					.setClickable(false);
		} else {
			activity.shopHourBeginView
					.setText(activity.getString(R.string.shop_hours_default_begin));
			activity.shopHourEndView.setText(activity
					.getString(R.string.shop_hours_default_end));
			activity.findViewById(R.id.lay_shop_hour_begin)
					.setClickable(true);
			activity.findViewById(R.id.lay_shop_hour_end)
					.setClickable(true);
		}
        NBSEventTraceEngine.onClickEventExit();
	}

}
