/*
 * Builds and shows a full-screen, 24-hour time-picker dialog preset from a colon-separated time
 * string. The OK button formats the chosen time and hands it to the TimeSelectListener before
 * dismissing. The cancel button and a tap on the surrounding layout just dismiss. The context must
 * be an Activity, because the display size is read from its window manager.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.MessageUtils;

/**
 * 选择时间
 */
public class TimePickerDialogHelper {

	public interface TimeSelectListener {

		void onTimeSelected(String time);

	}

	public static void showTimePicker(Context context,
			LayoutInflater inflater, String currentTime,
			TimeSelectListener listener) {

		Dialog timeDialog = new Dialog(context, R.style.common_dialog);
		timeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);

		View view = inflater.inflate(R.layout.dialog_time_picker, null);

		((TimePicker) view.findViewById(R.id.time_picker)).setIs24HourView(true);
		// The string is split on the colon, so "09:30" gives hour 9 and minute 30. currentTime
		// must not be null, since split runs before the try block. A string with no colon, or with
		// non-numeric parts, fails inside the try.
		String[] times = currentTime.split(":");
		try {
			int hour = Integer.parseInt(times[0]);
			int minute = Integer.parseInt(times[1]);
			((TimePicker) view.findViewById(R.id.time_picker))
					.setCurrentHour(hour);
			((TimePicker) view.findViewById(R.id.time_picker))
					.setCurrentMinute(minute);
		} catch (Exception e) {
			// If parsing fails, the picker keeps its default values, a message is shown, and the
			// dialog still opens.
			MessageUtils.showMessage(context,
					R.string.dialog_time_picker_init_fail);
		}

		view.findViewById(R.id.ok).setOnClickListener(
				new TimePickerOkListener(view, context, listener, timeDialog));
		view.findViewById(R.id.cancel)
				.setOnClickListener(new DialogCancelListener(timeDialog));

		view.findViewById(R.id.lay_time_picker).setOnClickListener(
				new DialogDismissListener(timeDialog));

		// dialog的窗体设置
		Window window = timeDialog.getWindow();

		// This cast throws ClassCastException if the context is not an Activity.
		Display disp = ((Activity) context).getWindowManager()
				.getDefaultDisplay();
		// The background layout is stretched to the whole display, so taps outside the picker land
		// on it and close the dialog.
		view.findViewById(R.id.lay_time_picker)
				.setMinimumHeight(disp.getHeight());
		view.findViewById(R.id.lay_time_picker)
				.setMinimumWidth(disp.getWidth());

		timeDialog.setContentView(view);

		// Touches outside the window do not cancel the dialog; it closes only through the buttons
		// or the background layout.
		timeDialog.setCanceledOnTouchOutside(false);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = disp.getWidth(); // 设置宽度
		window.setAttributes(lp);

		timeDialog.show();
	}

}
