package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.article.Article;

/**
 * Answer to a like or unlike: the new flag and count, and for an article the article as it is now.
 */
public class LikeResult {
    boolean liked;
    int count;
    Article article;

    public boolean isLiked() { return liked; }
    public int getCount() { return count; }
    public Article getArticle() { return article; }
}
