package com.dormevio.zhiyue.android.view.activity.admin;

import android.app.Activity;

/** The post screen (extras draft, clipId, extra); shows nothing yet. */
public class TougaoActivity extends Activity {
}
