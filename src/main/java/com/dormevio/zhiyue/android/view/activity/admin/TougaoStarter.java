/*
 * Opens TougaoActivity from any activity, carrying the draft, clip id and extra string as the
 * "draft", "clipId" and "extra" intent extras.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

public class TougaoStarter {

    public static void start(Activity activity, TougaoDraft draft, String clipId, String extra) {
        activity.startActivity(new Intent(activity, TougaoActivity.class).putExtra("draft", draft)
                .putExtra("clipId", clipId).putExtra("extra", extra));
    }
}
