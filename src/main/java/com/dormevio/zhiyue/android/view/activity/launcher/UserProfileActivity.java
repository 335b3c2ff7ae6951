package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;

/** A user's profile (extras userId, imageId, name, fromChat); shows nothing yet. */
public class UserProfileActivity extends Activity {
}
