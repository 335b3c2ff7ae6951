/*
 * Screen with a start helper that opens it with an id and an integer type as the "id" and "type"
 * extras.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

public class InformActivity extends Activity {

    public static void start(Activity activity, String id, int type) {
        activity.startActivity(new Intent(activity, InformActivity.class).putExtra("id", id).putExtra("type", type));
    }
}
