/*
 * Opens the product detail screen for an item id, with a preview flag and a flag for being opened
 * from a shop.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

public class OrderProductDetailInfoActivity extends Activity {

    public static void start(Activity activity, String itemId, boolean preview, boolean fromShop) {
        activity.startActivity(new Intent(activity, OrderProductDetailInfoActivity.class).putExtra("itemId", itemId)
                .putExtra("preview", preview).putExtra("fromShop", fromShop));
    }
}
