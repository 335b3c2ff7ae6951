/*
 * OK-button handler for the time picker. It reads the hour and minute from the picker view and
 * pads each to two digits. It then formats them with the time format string, passes the text to
 * the select listener, and dismisses the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class TimePickerOkListener implements View.OnClickListener {

	final View pickerView;
	final Context context;
	final TimePickerDialogHelper.TimeSelectListener listener;
	final Dialog dialog;

	TimePickerOkListener(View pickerView, Context context,
			TimePickerDialogHelper.TimeSelectListener listener, Dialog dialog) {
		this.pickerView = pickerView;
		this.context = context;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		Integer hour = ((TimePicker) pickerView.findViewById(R.id.time_picker))
				.getCurrentHour();
		Integer minute = ((TimePicker) pickerView.findViewById(R.id.time_picker))
				.getCurrentMinute();
		// Single digits get a leading zero, so hour 9 and minute 5 become "09" and "05"; two-digit
		// values such as 13 stay as they are.
		String showText = hour.toString();
		if (showText.length() == 1)
			showText = "0" + showText;
		String minuteText = minute.toString();
		if (minuteText.length() == 1)
			minuteText = "0" + minuteText;
		showText = String.format(context.getString(R.string.dialog_time_picker_format), showText, minuteText); 
		// The listener is called before dismissal, so it runs while the dialog is still showing.
		listener.onTimeSelected(showText);
		dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
	}
}
