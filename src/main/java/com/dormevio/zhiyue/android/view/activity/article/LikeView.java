/*
 * Button whose text switches between the liked and like strings. LikeCallback is how
 * ArticleForumActivity.onLikeClick reports when a like request begins and what it returns.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;

/**
 * The like button; it shows whether the user agrees with the article.
 */
public class LikeView extends Button {

    interface LikeCallback {
        /**
         * Receives the server's liked flag, the whole result and the article the result carries.
         */
        void onLikeResult(boolean agreed, LikeResult result, Article article);

        void onBegin();
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setAgreed(boolean agreed) {
        // The text depends only on the flag, so calling this twice with the same value changes
        // nothing.
        setText(agreed ? R.string.article_liked : R.string.article_like);
    }
}
