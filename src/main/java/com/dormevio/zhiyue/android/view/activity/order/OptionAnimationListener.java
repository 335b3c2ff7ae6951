/*
 * Completes an option-arrow toggle for one product row when its animation ends. It switches the
 * activity's selected product between this row's item and none, sets the arrow icon to match, and
 * refreshes the list adapter so every row redraws for the new selection.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.animation.Animation;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;

class OptionAnimationListener implements Animation.AnimationListener {

	final ShopProductListActivity.ProductItemHolder holder;
	final OrderProductMeta meta;

	OptionAnimationListener(ShopProductListActivity.ProductItemHolder holder, OrderProductMeta meta) {
		this.holder = holder;
		this.meta = meta;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The comparison is by reference, so only this exact meta object counts as selected.
		// Selecting this row replaces any other row's selection.
		if (holder.activity.selectedProduct == meta) {
			holder.activity.selectedProduct = null;
			holder.optionArrow
					.setImageResource(R.drawable.product_item_option_down);
		} else {
			holder.activity.selectedProduct = meta;
			holder.optionArrow
					.setImageResource(R.drawable.product_item_option_up);
		}
		holder.activity.adapter.notifyDataSetChanged();
	}
}
