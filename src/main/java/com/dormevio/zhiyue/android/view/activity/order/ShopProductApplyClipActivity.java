/*
 * Opens ShopProductApplyClipActivity for a product and shop, passing a type code and a group flag
 * as extras.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

public class ShopProductApplyClipActivity extends Activity {

    public static void start(Activity activity, String productId, String shopId, int type, boolean group) {
        activity.startActivity(new Intent(activity, ShopProductApplyClipActivity.class).putExtra("productId", productId)
                .putExtra("shopId", shopId).putExtra("type", type).putExtra("group", group));
    }
}
