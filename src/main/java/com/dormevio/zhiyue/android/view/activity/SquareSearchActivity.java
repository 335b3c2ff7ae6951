/*
 * Screen with a start helper that opens it with the given clip id in the "clipId" extra.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

public class SquareSearchActivity extends Activity {

    public static void start(Activity activity, String clipId) {
        activity.startActivity(new Intent(activity, SquareSearchActivity.class).putExtra("clipId", clipId));
    }
}
