/*
 * Opens UserProfileActivity for a user id with an optional image id and name and a fromChat flag;
 * the short form passes null for both optional values.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;
import android.content.Intent;

public class UserProfileLauncher {

    public static void open(Activity activity, String userId, boolean fromChat) {
        open(activity, userId, null, null, fromChat);
    }

    public static void open(Activity activity, String userId, String imageId, String name, boolean fromChat) {
        activity.startActivity(new Intent(activity, UserProfileActivity.class).putExtra("userId", userId)
                .putExtra("imageId", imageId).putExtra("name", name).putExtra("fromChat", fromChat));
    }
}
