/*
 * Hides the soft keyboard when a touch starts on the article view, but only while the emoticon
 * panel is gone.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.MotionEvent;
import android.view.View;

final class ArticleTouchListener implements View.OnTouchListener{
    final ArticleForumActivity activity;
    ArticleTouchListener(ArticleForumActivity act){
        this.activity=act;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && activity.emoticonPanel.getVisibility() == View.GONE) {
            activity.hideSoftInput();
        }
        // Returning false leaves the event unconsumed, so the view still scrolls and handles its
        // own clicks.
        return false;
    }
}
