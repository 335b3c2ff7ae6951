/*
 * Image-load callback for one product row. It hides the row's progress bar when loading completes,
 * whatever bitmap it receives.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.bitmap.ImageLoader;

class ProductImageLoadListener extends ImageLoader.ImageRequest.BitmapLoadCallback {

	final ShopProductListActivity.ProductItemHolder holder;

	ProductImageLoadListener(ShopProductListActivity.ProductItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onComplete(ImageLoader.ImageRequest request, Bitmap bitmap) {
		holder.view.findViewById(R.id.progress_bar).setVisibility(
				View.GONE);
	}

}
