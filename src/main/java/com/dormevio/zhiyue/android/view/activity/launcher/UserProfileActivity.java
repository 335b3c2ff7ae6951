/*
 * An empty Activity that UserProfileLauncher opens.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;

public class UserProfileActivity extends Activity {
}
