/*
 * Only a start helper that opens HelpWaitMeReplyActivity with no extras.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.Intent;

public class HelpWaitMeReplyActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HelpWaitMeReplyActivity.class));
    }
}
