/*
 * Sets the thank-list layout and gives its close button a ThankListCloseListener built from this
 * activity; nothing else is loaded.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.BaseActivity;

/**
 * The thanks the user received, with a close button.
 */
public class MutualThankListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mutual_thank_list);
        findViewById(R.id.mutual_close).setOnClickListener(new ThankListCloseListener(this));
    }
}
