/*
 * Click handler for a product row's option arrow that starts an arrow animation. It does not
 * change the selection itself.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.view.animation.Animation;

import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击时根据当前选中的商品播放选项箭头动画
 */
@NBSInstrumented
class OptionToggleClickListener implements View.OnClickListener {

	final ShopProductListActivity.ProductItemHolder holder;
	final OrderProductMeta meta;
	final Animation showAnimation;
	final Animation hideAnimation;

	OptionToggleClickListener(ShopProductListActivity.ProductItemHolder holder, OrderProductMeta meta,
			Animation showAnimation, Animation hideAnimation) {
		this.holder = holder;
		this.meta = meta;
		this.showAnimation = showAnimation;
		this.hideAnimation = hideAnimation;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// This checks the selection as it stands before the toggle, by reference. If this row is
		// already selected the show animation plays; otherwise the hide animation plays. For
		// example, tapping an unselected row plays hideAnimation.
		if (holder.activity.selectedProduct == meta) {
			holder.optionArrow.startAnimation(showAnimation);
		} else {
			holder.optionArrow.startAnimation(hideAnimation);
		}
        NBSEventTraceEngine.onClickEventExit();
	}

}
