/*
 * Opens the phone binding screen for a result under the caller's request code, passing the phone
 * and action as the "phone" and "action" extras.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;

public class VipBindPhoneActivity extends Activity {

    public static void start(Activity activity, int requestCode, String phone, String action) {
        activity.startActivityForResult(new Intent(activity, VipBindPhoneActivity.class).putExtra("phone", phone)
                .putExtra("action", action), requestCode);
    }
}
