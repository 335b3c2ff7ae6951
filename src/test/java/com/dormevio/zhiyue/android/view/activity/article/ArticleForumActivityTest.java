package com.dormevio.zhiyue.android.view.activity.article;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerRule;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.UrlUtils;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ArticleForumActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    ArticleForumActivity activity;

    void start(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleForumActivity.class).putExtra("articleId", id);
        // setup takes the activity through create, start and resume, so the article load has begun
        // when start returns.
        activity = Robolectric.buildActivity(ArticleForumActivity.class, intent).setup().get();
    }

    void loaded() {
        start("1001");
        ServerRule.await(() -> !activity.isLoadingArticle);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    String agrees() {
        return ((TextView) activity.findViewById(R.id.article_agrees)).getText().toString();
    }

    /**
     * The dialogs here set one layout as their content, so its children are the rows in order; in
     * the share picker, index 0 is the heading and 1 is the first channel.
     */
    static View dialogChild(Dialog dialog, int index) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void unknownArticleShowsTheErrorAndTheButtonsAskToWait() {
        start("nope");
        // Until an article has loaded, each of the three buttons answers with the waiting toast
        // instead of acting.
        ServerRule.await(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        for (int id : new int[]{R.id.article_comment, R.id.article_like, R.id.article_share}) {
            // Clearing the last toast makes each button's own toast the one that is checked.
            ShadowToast.reset();
            click(id);
            assertEquals("正在获取文章请稍后", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void commentOpensTheCommentDialogAlsoAfterAReply() {
        loaded();
        click(R.id.article_comment);
        assertTrue(activity.commentDialog.isShowing());
        activity.commentDialog.dismiss();
        // A reply opens the same dialog, titled for the comment's author. After it closes and the
        // looper runs, the comment button must bring back the plain title.
        activity.commentList.getChildAt(0).findViewById(R.id.comment_reply).performClick();
        assertEquals("回复李四", shadowOf(activity.commentDialog).getTitle());
        activity.commentDialog.dismiss();
        ShadowLooper.idleMainLooper();
        click(R.id.article_comment);
        assertEquals("评论", shadowOf(activity.commentDialog).getTitle());
    }

    @Test
    public void textOnlyArticleShows() {
        start("1002");
        ServerRule.await(() -> !activity.isLoadingArticle);
        WebView web = activity.findViewById(R.id.article_web);
        // A text-only article still loads its html. Once the page finishes there is nothing to
        // fetch, and pendingImageUrls stays null.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("停水通知"));
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///");
        assertNull(activity.activityView.pendingImageUrls);
    }

    @Test
    public void likeUpdatesTheArticleAndShowsThePromptOnce() {
        loaded();
        // The prompt shows before the first like. A like raises the count from 1 to 2, marks the
        // user as liked, hides the prompt and shows the grade share dialog. Unliking and liking
        // again move the count to 1 and back to 2, yet only one dialog is ever shown.
        assertEquals(View.VISIBLE, activity.likePromptView.getVisibility());
        click(R.id.article_like);
        ServerRule.await(() -> agrees().startsWith("2人赞过"));
        assertEquals("已赞", ((TextView) activity.userStat).getText().toString());
        assertEquals(View.GONE, activity.likePromptView.getVisibility());
        assertEquals("我的社区等级", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_share_title)).getText());
        click(R.id.article_like);
        ServerRule.await(() -> agrees().startsWith("1人赞过"));
        click(R.id.article_like);
        ServerRule.await(() -> agrees().startsWith("2人赞过"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shareOpensThePickerWithTheExtScoreOrThePlainUrl() {
        loaded();
        click(R.id.article_share);
        dialogChild(ShadowDialog.getLatestDialog(), 1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // With the server's article, the shared text ends with the share url plus the score query.
        // An article with only a shareUrl shares that url unchanged.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("share/1001?score=1"));
        activity.article = new Gson().fromJson("{\"shareUrl\":\"plain/1001\",\"content\":{}}", Article.class);
        click(R.id.article_share);
        dialogChild(ShadowDialog.getLatestDialog(), 1).performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("plain/1001"));
    }

    @Test
    public void pullingTheCommentsReloadsTheArticle() throws Exception {
        loaded();
        // The like goes straight through the api, so the count only shows 2 after a reload. The
        // drag starts one pixel above the list's bottom and moves 150 pixels down.
        activity.zhiyueModel.getApi().likeArticle("1001", 0);
        View list = activity.findViewById(R.id.article_comments);
        float y = list.getHeight() - 1;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, y + 150, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, y + 150, 0));
        ServerRule.await(() -> agrees().startsWith("2人赞过"));
    }

    @Test
    public void touchHidesTheKeyboardUnlessTheEmoticonsShow() {
        start("1001");
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        View web = activity.findViewById(R.id.article_web);
        // The article load is not awaited here. A touch on the page hides the keyboard while the
        // emoticon panel is closed, and leaves it up while the panel is open.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        imm.showSoftInput(activity.emoticonEdit, 0);
        web.dispatchTouchEvent(down);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        click(R.id.article_emoticon);
        assertEquals(View.VISIBLE, activity.emoticonPanel.getVisibility());
        imm.showSoftInput(activity.emoticonEdit, 0);
        web.dispatchTouchEvent(down);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Back, before the input method sees it, closes the panel, makes R.id.text unfocusable and
        // hides the keyboard.
        activity.emoticonEdit.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.emoticonPanel.getVisibility());
        assertFalse(activity.findViewById(R.id.text).isFocusable());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void finishedPageGetsTheStyleAndItsImagesSwappedToLocalFiles() {
        loaded();
        WebView web = activity.findViewById(R.id.article_web);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<a href=\"zhiyue://image/a2.png\"><img id=\"file://"));
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///");
        // Page finish injects the font size script. The images then download into the cache dir,
        // each named by the hex of its url's hashCode; for example, hashCode 255 gives images/ff.
        // The page is then told, by element id, to load them.
        assertEquals("document.body.style.fontSize='16px';", shadowOf(web).getLastEvaluatedJavascript());
        ServerRule.await(() -> activity.activityView.pendingImageUrls.isEmpty());
        for (String url : activity.article.getContent().getImageUrls()) {
            File file = new File(activity.getCacheDir(), "images/" + Integer.toHexString(url.hashCode()));
            assertTrue(file.exists());
            assertTrue(html.contains("id=\"file://" + file.getAbsolutePath() + "\""));
        }
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("getElementById('" + UrlUtils.encode("file://")));
    }

    /**
     * Every link passed here must be consumed by the client. The result is the started component,
     * action and extras as one string, or null when nothing was started.
     */
    String open(WebViewClient client, WebView web, String url) {
        assertTrue(client.shouldOverrideUrlLoading(web, url));
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() + " " + next.getAction() + " " + next.getExtras();
    }

    @Test
    public void linksInThePageReachTheirTargets() {
        loaded();
        WebView web = activity.findViewById(R.id.article_web);
        WebViewClient c = shadowOf(web).getWebViewClient();
        // a2.png opens the image viewer at position 1, tel opens the dialer, a file link is
        // consumed but opens nothing, and local: drops its prefix for the in-app browser.
        assertTrue(open(c, web, "zhiyue://image/a2.png").matches(".*ArticleImageViewer.*position=1.*"));
        assertTrue(open(c, web, "tel:5551234").contains(Intent.ACTION_DIAL));
        assertNull(open(c, web, "file:///sdcard/a.txt"));
        assertTrue(open(c, web, "local:http://a.cn/x").matches(".*WebBrowser.*url=http://a.cn/x.*"));
        // article, content, p and i all open an article by id, and g opens a group chat. u2 opens
        // a profile by name and u9 by user id, while other actions and https go to the browser.
        assertTrue(open(c, web, "zhiyue://article/1002").contains("articleId=1002"));
        assertTrue(open(c, web, "zhiyue://content/1003").contains("articleId=1003"));
        assertTrue(open(c, web, "zhiyue://action/p/1004/x").contains("articleId=1004"));
        assertTrue(open(c, web, "zhiyue://action/i/1005").contains("articleId=1005"));
        assertTrue(open(c, web, "zhiyue://action/g/7").matches(".*ChattingActivity.*groupId=7.*"));
        assertTrue(open(c, web, "zhiyue://action/u/u2").matches(".*UserProfileActivity.*name=李四.*"));
        assertTrue(open(c, web, "zhiyue://action/u/u9").matches(".*UserProfileActivity.*userId=u9.*"));
        assertTrue(open(c, web, "zhiyue://action/x/5").matches(".*WebBrowser.*url=zhiyue://action/x/5.*"));
        assertTrue(open(c, web, "https://a.cn/y").matches(".*WebBrowser.*url=https://a.cn/y.*"));
        assertFalse(c.shouldOverrideUrlLoading(web, "mailto:a@b.cn"));
        // a bare or one-letter action link is no action: it goes on like any other scheme
        assertFalse(c.shouldOverrideUrlLoading(web, "zhiyue://action/"));
        assertFalse(c.shouldOverrideUrlLoading(web, "zhiyue://action/u"));

        // The f action starts nothing at once. It keeps the order id and shows a dialog whose
        // third row starts a screen for request code 10.
        assertNull(open(c, web, "zhiyue://action/f/9"));
        assertEquals("9", activity.activityView.orderId);
        dialogChild(ShadowDialog.getLatestDialog(), 2).performClick();
        assertEquals(10, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The server must then hold one call, two link and one action record, and the call record
        // carries the dialed number.
        ServerRule.await(() -> rule.server.records("call").size() == 1 && rule.server.records("link").size() == 2
                && rule.server.records("action").size() == 1);
        assertEquals("5551234", rule.server.records("call").get(0).get("phone"));
    }
}
