/*
 * Two small helpers. One opens the dialer with a tel url, which only fills in the number and
 * places no call. The other hides the soft keyboard of a view's window.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * The url must be a tel: url for the dialer to show the number.
     */
    public static void callPhone(Activity activity, String telUrl) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl)));
    }

    /** Without force, only a keyboard that was not opened explicitly is hidden. */
    public static void hideSoftInput(View view, Context context, boolean force) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), force ? 0 : InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
