/*
 * Opens ChattingActivity for one group, passing its id in the "groupId" extra.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;
import android.content.Intent;

public class ChattingLauncher {

    public static void openGroup(Activity activity, String groupId) {
        activity.startActivity(new Intent(activity, ChattingActivity.class).putExtra("groupId", groupId));
    }
}
