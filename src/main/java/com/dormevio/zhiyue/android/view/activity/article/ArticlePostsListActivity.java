/*
 * Screen with a start helper that opens it with a user id, an update time and a clip id as the
 * "userId", "updateTime" and "clipId" extras.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;

public class ArticlePostsListActivity extends Activity {

    public static void start(Activity activity, String userId, String updateTime, String clipId) {
        activity.startActivity(new Intent(activity, ArticlePostsListActivity.class).putExtra("userId", userId)
                .putExtra("updateTime", updateTime).putExtra("clipId", clipId));
    }
}
