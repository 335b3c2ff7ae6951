/*
 * Opens the red packet receive detail screen, not for a result, with the packet id as the
 * "redPacketId" extra.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
import android.content.Intent;

public class RedPacketReceiveDetailActivity extends Activity {

    public static void start(Activity activity, String redPacketId) {
        activity.startActivity(new Intent(activity, RedPacketReceiveDetailActivity.class)
                .putExtra("redPacketId", redPacketId));
    }
}
