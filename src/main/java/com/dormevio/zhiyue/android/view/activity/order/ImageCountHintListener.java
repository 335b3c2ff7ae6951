/*
 * Keeps the image-count hint on the order-detail edit screen up to date. Each time the picker
 * reports a change, the new counts are formatted into the hint text.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ImagePickerHost;

class ImageCountHintListener implements ImagePickerHost.ImageCountListener {

	final OrderDetailEditActivity activity;

	ImageCountHintListener(OrderDetailEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageCountChanged(int max, int current) {
		((TextView) activity.findViewById(R.id.text_image_hint))
				.setText(String.format(activity.getString(R.string.image_count_hint),
						current, max));
	}
}
