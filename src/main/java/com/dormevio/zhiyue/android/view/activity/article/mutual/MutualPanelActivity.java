/*
 * Sets the mutual panel layout first and then builds a MutualPanel from this activity and the
 * "clipId" extra, so the layout is already in place when the panel receives the activity.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.BaseActivity;

/**
 * Hosts the mutual help panel of a clip (extra "clipId").
 */
public class MutualPanelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mutual_panel);
        new MutualPanel(this, getIntent().getStringExtra("clipId"));
    }
}
