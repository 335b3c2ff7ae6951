/*
 * Shows short toasts from text or a string resource. Both showMessage forms do the same as the
 * toast calls.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.widget.Toast;

public class MessageUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showMessage(Context context, int resId) {
        showToastRes(context, resId);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    /**
     * Falls back to the fixed network-error text when there is no exception or the exception has
     * no message.
     */
    public static void showError(Context context, Exception e) {
        showToast(context, e == null || e.getMessage() == null ? "网络错误" : e.getMessage());
    }
}
