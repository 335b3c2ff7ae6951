package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;

/** A group chat (extra groupId); shows nothing yet. */
public class ChattingActivity extends Activity {
}
