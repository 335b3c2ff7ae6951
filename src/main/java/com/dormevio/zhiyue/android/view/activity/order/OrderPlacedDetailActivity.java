/*
 * Opens the placed-order detail screen for an order id and a source code; the one-argument form
 * passes 0 as the source.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

public class OrderPlacedDetailActivity extends Activity {

    public static void start(Activity activity, String orderId) {
        start(activity, orderId, 0);
    }

    public static void start(Activity activity, String orderId, int from) {
        activity.startActivity(new Intent(activity, OrderPlacedDetailActivity.class).putExtra("orderId", orderId)
                .putExtra("from", from));
    }
}
