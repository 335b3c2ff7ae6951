/*
 * Holds only a start helper that opens TopicListActivity with subject id, clip id, source and
 * position as extras.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.content.Intent;

public class TopicListActivity extends Activity {

    public static void start(Activity activity, String subjectId, String clipId, String from, int position) {
        activity.startActivity(new Intent(activity, TopicListActivity.class).putExtra("subjectId", subjectId)
                .putExtra("clipId", clipId).putExtra("from", from).putExtra("position", position));
    }
}
