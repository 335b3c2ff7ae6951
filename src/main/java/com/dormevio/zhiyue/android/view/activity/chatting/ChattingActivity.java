/*
 * An empty Activity that ChattingLauncher opens.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;

public class ChattingActivity extends Activity {
}
