/*
 * Screen with no behaviour of its own beyond the platform Activity.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.app.Activity;

public class TougaoActivity extends Activity {
}
