/*
 * Opens WebBrowser with title, url, share settings and flags as extras. openUrl is the plain case:
 * sharing off, title shown, no share text, going back allowed. It takes the url before the title
 * and swaps them when calling open.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;
import android.content.Intent;

public class WebBrowser extends Activity {

    public static void open(Activity activity, String title, String url, boolean share, boolean showTitle,
                            String shareText, boolean canGoBack) {
        activity.startActivity(new Intent(activity, WebBrowser.class).putExtra("title", title).putExtra("url", url)
                .putExtra("share", share).putExtra("showTitle", showTitle).putExtra("shareText", shareText)
                .putExtra("canGoBack", canGoBack));
    }

    public static void openUrl(Activity activity, String url, String title) {
        open(activity, title, url, false, true, null, true);
    }
}
