/*
 * Click handler that opens the promotion-apply screen for the product currently selected in the
 * shop product list, passing along the activity's shop id.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 打开选中商品的活动申请页面
 */
@NBSInstrumented
class ProductClipClickListener implements View.OnClickListener {

	final ShopProductListActivity.ProductItemHolder holder;

	ProductClipClickListener(ShopProductListActivity.ProductItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// This reads the activity's selectedProduct rather than a row-bound item, so a product
		// must be selected before the click. The last argument is true only when the product type
		// equals 2.
		ShopProductApplyClipActivity.start(holder.activity.getActivity(),
				holder.activity.selectedProduct.getId(),
				holder.activity.shopId, 3, holder.activity.selectedProduct.getType() == 2);
        NBSEventTraceEngine.onClickEventExit();
	}

}
