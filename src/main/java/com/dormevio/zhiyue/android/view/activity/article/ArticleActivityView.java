/*
 * Gathers what the article page needs: the owning activity, the application and model, a link
 * opener and the WebView holder. The constructor copies the activity's zhiyueModel, so it must run
 * after the activity has set that field. ArticleWebHolder configures the WebView once, then turns
 * an Article into HTML and loads it. Image loading and style changes go to the same WebView. Small
 * getters forward to the activity so helpers can reach resources and the inflater through this
 * object.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.ReadingSettings;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.utils.LinkOpener;

import java.util.List;
import java.util.Set;

/**
 * The article part of the article screen: its page in the WebView and what the page's links need.
 */
final class ArticleActivityView {
    final ArticleForumActivity activity;
    final ZhiyueApplication zhiyueApplication;
    final ZhiyueModel zhiyueModel;
    final LinkOpener linkOpener;
    final ImageDownloader imageDownloader = new ImageDownloader();
    final WebViewHelper webViewHelper = new WebViewHelper();
    final ArticleWebHolder articleHolder;
    Set<String> pendingImageUrls;
    String orderId;

    ArticleActivityView(ArticleForumActivity activity, WebView webView) {
        this.activity = activity;
        zhiyueApplication = (ZhiyueApplication) activity.getApplication();
        // Copied once, not looked up later; ArticleForumActivity sets zhiyueModel just before it
        // builds this view.
        zhiyueModel = activity.zhiyueModel;
        linkOpener = new LinkOpener(activity);
        // Must come after linkOpener is set, because the holder's constructor reads
        // activityView.linkOpener.
        articleHolder = new ArticleWebHolder(this, webView);
    }

    Application getApplication() {
        return activity.getApplication();
    }

    Activity getActivity() {
        return activity;
    }

    LayoutInflater getLayoutInflater() {
        return activity.getLayoutInflater();
    }

    String getString(int resId) {
        return activity.getString(resId);
    }

    /** The screen's article: null until it has loaded. */
    Article getCurrentArticle() {
        return activity.article;
    }

    /** The article shown in the page. */
    Article getArticle() {
        // After ArticleForumActivity.show this is the same object as getCurrentArticle, because
        // show sets the activity's field first and then calls the holder's show.
        return articleHolder.article;
    }

    static final class WebViewHelper {
        /**
         * Pinch zoom stays on while the on-screen zoom buttons are hidden.
         */
        void setup(WebView webView) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        }
    }

    static final class ArticleWebHolder {
        final ArticleActivityView activityView;
        final LinkOpener linkHandler;
        final WebView webView;
        Article article;

        ArticleWebHolder(ArticleActivityView activityView, WebView webView) {
            this.activityView = activityView;
            this.webView = webView;
            linkHandler = activityView.linkOpener;
            WebSettings settings = webView.getSettings();
            // applyStyle's evaluateJavascript calls need JavaScript, and file access lets the page
            // reach local files.
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            // images show once the first one is a local file (ImageDownloadListener)
            settings.setLoadsImagesAutomatically(false);
            webView.setWebViewClient(new ArticleWebViewClient(this, activityView));
        }

        Article getArticle() {
            return article;
        }

        void show(Article article) {
            // The article is stored before the page loads, so getArticle already returns it while
            // the page is still loading.
            this.article = article;
            String html = HtmlBuilder.build(article, activityView.zhiyueApplication.getApi());
            webView.loadDataWithBaseURL("file:///", html, "text/html", "utf-8", null);
        }

        void applyStyle(WebView webView, String script) {
            webView.evaluateJavascript(script, null);
        }

        String buildStyleScript(ReadingSettings settings) {
            // With a font size of 18, the script is document.body.style.fontSize='18px'; and the
            // caller passes it to applyStyle.
            return "document.body.style.fontSize='" + settings.getFontSize() + "px';";
        }

        void loadImages(List<String> images) {
            // Posting runs the image work on the UI thread through the WebView's message queue, so
            // callers on other threads can use this method.
            webView.post(new ImageLoadRunnable(this, images));
        }
    }
}
