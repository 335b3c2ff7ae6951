/*
 * Holds only a start helper that copies each argument into an extra of the same name and opens
 * OrderProductDetailEditActivity. The extras cover product and item ids; the shop's hours,
 * category, tags and id; the product label, images string, name, description, prices and stock;
 * the pin, group and normal flags; the group-buy price, amount limits, times, notice and status;
 * the delivery time and area; and the editable, preview and source values.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

public class OrderProductDetailEditActivity extends Activity {

    public static void start(Activity activity, String productId, String itemId, String shopHourBegin,
                             String shopHourEnd, String shopCategory, String shopTags, String shopId,
                             String productLabel, String images, String name, String desc, String price,
                             String regularPrice, String stock, boolean pin, boolean group, boolean normal,
                             String groupPrice, int groupMinAmount, int groupMaxAmount, int groupLimit,
                             String groupStartTime, String groupCloseTime, String groupNotice, String deliveryTime,
                             String deliveryArea, int groupStatus, boolean editable, boolean preview, int from) {
        // Every key equals its parameter name, so the opened screen must read the extras under
        // exactly these names.
        activity.startActivity(new Intent(activity, OrderProductDetailEditActivity.class)
                .putExtra("productId", productId).putExtra("itemId", itemId)
                .putExtra("shopHourBegin", shopHourBegin).putExtra("shopHourEnd", shopHourEnd)
                .putExtra("shopCategory", shopCategory).putExtra("shopTags", shopTags).putExtra("shopId", shopId)
                .putExtra("productLabel", productLabel).putExtra("images", images).putExtra("name", name)
                .putExtra("desc", desc).putExtra("price", price).putExtra("regularPrice", regularPrice)
                .putExtra("stock", stock).putExtra("pin", pin).putExtra("group", group).putExtra("normal", normal)
                .putExtra("groupPrice", groupPrice).putExtra("groupMinAmount", groupMinAmount)
                .putExtra("groupMaxAmount", groupMaxAmount).putExtra("groupLimit", groupLimit)
                .putExtra("groupStartTime", groupStartTime).putExtra("groupCloseTime", groupCloseTime)
                .putExtra("groupNotice", groupNotice).putExtra("deliveryTime", deliveryTime)
                .putExtra("deliveryArea", deliveryArea).putExtra("groupStatus", groupStatus)
                .putExtra("editable", editable).putExtra("preview", preview).putExtra("from", from));
    }
}
