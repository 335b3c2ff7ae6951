/*
 * Base screen that returns itself as its Activity and shows short messages through MessageUtils,
 * from either a string resource id or literal text.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.MessageUtils;

/**
 * What every host screen offers its listeners.
 */
public class BaseActivity extends Activity {

    public Activity getActivity() {
        return this;
    }

    public void notice(int resId) {
        MessageUtils.showToastRes(this, resId);
    }

    public void showToast(String text) {
        MessageUtils.showToast(this, text);
    }
}
