/*
 * Image-load callback tied to the customer-appeal activity. Its completion handler leaves both the
 * activity and the loaded bitmap untouched.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.bitmap.ImageLoader;

/**
 * 图片加载监听器
 * 
 */
class AppealImageLoadListener extends ImageLoader.ImageRequest.BitmapLoadCallback {

	final OrderCustomerAppealActivity activity;

	AppealImageLoadListener(OrderCustomerAppealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(ImageLoader.ImageRequest request, Bitmap bitmap) {
	}

}
