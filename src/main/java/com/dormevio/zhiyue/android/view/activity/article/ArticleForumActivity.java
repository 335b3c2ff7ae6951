/*
 * Shows one article with its comment list and handles the screen's actions. onCreate wires the
 * views and listeners, then refreshContent fetches the article named by the "articleId" extra in
 * the background. Each result goes to show, which fills the like state, the agree names, the page,
 * a new comment adapter and, once only, the audio panel. Deleting a comment and pulling the list
 * down both call refreshContent again. Liking and sharing read the loaded article, so they assume
 * show has already run.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.personal.UserGradeShareMeta;
import com.dormevio.zhiyue.android.utils.AudioPlayerManager;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.utils.share.ShareChannelLoader;
import com.dormevio.zhiyue.android.view.activity.BaseActivity;
import com.dormevio.zhiyue.android.view.activity.article.comment.CommentAdapter;
import com.dormevio.zhiyue.android.view.activity.article.comment.RefreshableListView;
import com.dormevio.zhiyue.android.view.activity.community.ShareContent;
import com.dormevio.zhiyue.android.view.task.ApiCallbacks;
import com.dormevio.zhiyue.android.view.widget.AudioPanel;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

import java.util.List;

/**
 * An article with its comments (extra "articleId"), loaded from the server.
 */
public class ArticleForumActivity extends BaseActivity {
    boolean isLoadingArticle = true;
    /**
     * Null until show runs; onLikeClick and share dereference it, so they rely on a load having
     * succeeded.
     */
    Article article;
    ZhiyueModel zhiyueModel;
    ArticleActivityView activityView;
    RefreshableListView commentList;
    Dialog commentDialog;
    LikeView userStat;
    boolean likeChanged;
    UserGradeShareMeta likePrompt;
    boolean likePromptShown;
    String likePromptUserId;
    View likePromptView;
    View emoticonPanel;
    EmoticonTextEdit emoticonEdit;
    AudioPanel audioPanel;
    /** The voice clips of the screen: the article's and its comments', kept across reloads. */
    final AudioPlayerManager audioPlayers = new AudioPlayerManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_forum);
        // Must be set before ArticleActivityView is built, because its constructor copies this
        // field.
        zhiyueModel = ((ZhiyueApplication) getApplication()).getZhiyueModel();
        WebView webView = findViewById(R.id.article_web);
        activityView = new ArticleActivityView(this, webView);
        webView.setOnTouchListener(new ArticleTouchListener(this));
        commentList = findViewById(R.id.article_comments);
        commentList.setRefreshListener(new ArticleRefreshListener(this));
        commentDialog = new Dialog(this);
        commentDialog.setTitle(R.string.article_comment);
        // a reply retitles the dialog; closed, it is the comment dialog again
        commentDialog.setOnDismissListener(dialog -> commentDialog.setTitle(R.string.article_comment));
        findViewById(R.id.article_comment).setOnClickListener(new ArticleCommentClickListener(this));
        userStat = findViewById(R.id.article_like);
        userStat.setOnClickListener(new ArticleLikeClickListener(this));
        findViewById(R.id.article_share).setOnClickListener(new ArticleShareClickListener(this));
        likePromptView = findViewById(R.id.article_like_prompt);
        emoticonPanel = findViewById(R.id.article_emoticon_panel);
        emoticonEdit = findViewById(R.id.text);
        // The edit box gets its panel and listener here, before any emoticon click can call
        // setEmoticonShowing.
        emoticonEdit.emoticonPanel = emoticonPanel;
        emoticonEdit.emoticonListener = new EmoticonDismissListener(this);
        findViewById(R.id.article_emoticon).setOnClickListener(v -> {
            // Focus is taken first, so the edit box holds focus when its emoticon panel opens.
            emoticonEdit.setFocusableInTouchMode(true);
            emoticonEdit.requestFocus();
            emoticonEdit.setEmoticonShowing(true);
        });
        refreshContent();
    }

    /** Loads the article and its comments; the first load ends isLoadingArticle. */
    void refreshContent() {
        ApiCallbacks.run(new ApiCallbacks.ApiCallback() {
            @Override
            public void handle(Exception e, Object o, int position) {
                // Called on success and on error, so the list's refreshing flag clears and another
                // pull can trigger a refresh even after a failed load.
                commentList.refreshComplete();
                if (e != null) {
                    MessageUtils.showError(getActivity(), e);
                } else {
                    show((Article) o);
                }
            }

            @Override
            public void onBegin() {
            }
        }, () -> zhiyueModel.getApi().getArticle(getIntent().getStringExtra("articleId")));
    }

    void show(Article article) {
        this.article = article;
        isLoadingArticle = false;
        likePrompt = article.getLikePrompt();
        // The prompt shows only when the article carries one and likePromptShown is still false;
        // otherwise it is hidden, even if an earlier show made it visible.
        likePromptView.setVisibility(likePrompt != null && !likePromptShown ? View.VISIBLE : View.GONE);
        userStat.setAgreed(article.isAgreed());
        // The count comes from the article's stats, not from the size of the user list, so it can
        // differ from the number of names.
        updateAgreeUsers(article.getAgreeUsers(), article.getStat().getAgrees());
        activityView.articleHolder.show(article);
        // Each load gets a new adapter, which drops the old rows' holders; the shared audioPlayers
        // let rows of the new adapter find clips that are still playing.
        CommentAdapter adapter = new CommentAdapter(this, article.getComments(), article.getItemId(), audioPlayers);
        // The comment id passed to the listener is not used here; only the user name reaches the
        // dialog title.
        adapter.replyListener = (commentId, userName) -> {
            commentDialog.setTitle(getString(R.string.article_reply, userName));
            commentDialog.show();
        };
        // Any comment change reloads the whole article and its comments, which builds yet another
        // adapter.
        adapter.commentChangeListener = this::refreshContent;
        commentList.setAdapter(adapter);
        // The panel is built only on the first load that has a voice URL; later loads keep that
        // panel.
        if (article.getVoiceUrl() != null && audioPanel == null) {
            audioPanel = new AudioPanel(this, findViewById(R.id.article_audio), findViewById(R.id.article_audio_progress),
                    article.getVoiceUrl(), audioPlayers);
        }
    }

    void updateAgreeUsers(List<AgreeUser> users, int count) {
        StringBuilder names = new StringBuilder();
        for (AgreeUser user : users) {
            // The separator goes before every name except the first, so users A and B give A、B.
            names.append(names.length() > 0 ? "、" : "").append(user.getName());
        }
        this.<TextView>findViewById(R.id.article_agrees).setText(getString(R.string.article_agrees, count, names));
    }

    /** Likes the article, or unlikes it when agreed already. */
    void onLikeClick(Activity activity, LikeView.LikeCallback callback) {
        // 1 asks the server to unlike and 0 asks it to like, decided from the loaded article's
        // state at click time.
        int action = article.isAgreed() ? 1 : 0;
        ApiCallbacks.run(new ApiCallbacks.ApiCallback() {
            @Override
            public void handle(Exception e, Object o, int position) {
                if (e != null) {
                    MessageUtils.showError(activity, e);
                } else {
                    LikeResult result = (LikeResult) o;
                    // This method updates neither the article nor any view itself; the callback
                    // gets the server's liked flag, the whole result and the result's article.
                    callback.onLikeResult(result.isLiked(), result, result.getArticle());
                }
            }

            @Override
            public void onBegin() {
                callback.onBegin();
            }
        }, () -> zhiyueModel.getApi().likeArticle(article.getId(), action));
    }

    void shareArticle() {
        // Shares the article's own link; shareWithExtScore sends a different URL through the same
        // dialog.
        share(article.getShareUrl());
    }

    void shareWithExtScore() {
        share(article.getUrls().getShareExtScore());
    }

    void share(String url) {
        ZhiyueApplication app = (ZhiyueApplication) getApplication();
        // The title fills both of the first two ShareContent fields, the images come from the
        // article's content, and the channels come from ShareChannelLoader.
        ConfirmDialog.show(app, this, getLayoutInflater(), new ShareChannelLoader(this).loadChannels(),
                new ShareContent(article.getTitle(), article.getTitle(), 0, url, article.getContent().getImageUrls(),
                        app.getShareConfig().getChannelId()), 0, null, null, 0, false, null, null);
    }

    void hideSoftInput() {
        // Hides the keyboard tied to the comment edit box.
        KeyboardUtils.hideSoftInput(emoticonEdit, this, true);
    }
}
