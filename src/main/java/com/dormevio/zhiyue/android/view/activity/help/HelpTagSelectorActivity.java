/*
 * Starts HelpTagSelectorActivity for a result under the caller's request code, with no extras.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.Intent;

public class HelpTagSelectorActivity extends Activity {

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, HelpTagSelectorActivity.class), requestCode);
    }
}
