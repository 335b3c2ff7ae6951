/*
 * Opens the login screen for a result under the caller's request code. startForLogin behaves
 * exactly like start, and startForResult also passes a boolean "register" extra.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;

public class VipLoginActivity extends Activity {

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VipLoginActivity.class), requestCode);
    }

    public static void startForLogin(Activity activity, int requestCode) {
        start(activity, requestCode);
    }

    public static void startForResult(Activity activity, boolean register, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VipLoginActivity.class).putExtra("register", register),
                requestCode);
    }
}
