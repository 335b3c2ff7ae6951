/*
 * Click handler that opens the product-detail editor for the product selected in the shop product
 * list. It first checks that product's editable flag; if editing is not allowed, it only shows a
 * notice. Otherwise it passes the activity's shop settings and every field of that product to the
 * editor's start method.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 打开选中商品的编辑页面，商品不可编辑时给出提示
 */
@NBSInstrumented
class ProductEditClickListener implements View.OnClickListener {

	final ShopProductListActivity.ProductItemHolder holder;
	/**
	 * This is the row-bound product, and only its editable flag is used. Every other product field
	 * comes from the activity's selectedProduct.
	 */
	final OrderProductMeta meta;

	ProductEditClickListener(ShopProductListActivity.ProductItemHolder holder, OrderProductMeta meta) {
		this.holder = holder;
		this.meta = meta;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// selectedProduct must be non-null here. The editable check uses the selected product, not
		// this row's meta.
		if (!holder.activity.selectedProduct.isProductEditable()) {
			holder.activity.notice(R.string.product_can_not_eidt);
			// The exit trace call is repeated before the early return so that enter and exit stay
			// paired.
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		// The arguments are positional and must follow the start method's order. Stock is
		// converted to a string by concatenation, so 5 becomes "5". The two type checks send true
		// for type 2 and for type 1 respectively.
		OrderProductDetailEditActivity.start(holder.activity.getActivity(),
				holder.activity.selectedProduct.getId(), holder.activity.itemId,
				holder.activity.shopHourBegin, holder.activity.shopHourEnd,
				holder.activity.shopCategory, holder.activity.shopTags,
				holder.activity.shopId, holder.activity.productLabel,
				holder.activity.selectedProduct.getImages(),
				holder.activity.selectedProduct.getName(),
				holder.activity.selectedProduct.getDesc(),
				holder.activity.selectedProduct.getPrice(),
				holder.activity.selectedProduct.getRegularPrice(),
				holder.activity.selectedProduct.getStock() + "",
				holder.activity.selectedProduct.isProductPin(),
				holder.activity.selectedProduct.getType() == 2,
				holder.activity.selectedProduct.getType() == 1,
				holder.activity.selectedProduct.getGroupPrice(),
				holder.activity.selectedProduct.getGroupMinAmount(),
				holder.activity.selectedProduct.getGroupMaxAmount(),
				holder.activity.selectedProduct.getGroupLimit(),
				holder.activity.selectedProduct.getGroupStartTime(), 
				holder.activity.selectedProduct.getGroupCloseTime(),
				holder.activity.selectedProduct.getGroupNotice(),
				holder.activity.selectedProduct.getDeliveryTime(),
				holder.activity.selectedProduct.getDeliveryArea(),
				holder.activity.selectedProduct.getGroupStatus(),
				meta.isProductEditable(), false,
				2);

        NBSEventTraceEngine.onClickEventExit();
	}

}
