/*
 * Opens the image viewer with the images copied into an ArrayList extra, plus a start position,
 * optional share title, text and url, and a share flag. show takes the images from an article's
 * content and leaves all three share texts null.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.model.meta.article.Article;

import java.util.ArrayList;
import java.util.List;

public class ArticleImageViewer extends Activity {

    public static void show(Activity activity, Article article, int position, boolean share) {
        open(activity, article.getContent().getImageUrls(), position, null, null, null, share);
    }

    public static void open(Activity activity, List images, int position, String title, String text, String url,
                            boolean share) {
        activity.startActivity(new Intent(activity, ArticleImageViewer.class)
                .putExtra("images", new ArrayList<>(images)).putExtra("position", position)
                .putExtra("title", title).putExtra("text", text).putExtra("url", url).putExtra("share", share));
    }
}
