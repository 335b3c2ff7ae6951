/*
 * Robolectric tests that drive the comment list of ArticleForumActivity for article 1001 against
 * the test server from ServerRule, tapping row views and checking the started intents, dialogs,
 * toasts, the clipboard and the shared audio player manager. The open helper stores the user id
 * and role, builds the activity and waits until row c5 exists. The other helpers all go through
 * row, which finds a laid-out list child by the comment id in its CommentHolder tag. The h3000dp
 * qualifier gives a very tall screen, which lets row find comments by scanning the list's laid-out
 * children.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerRule;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.AudioPlayerManager;
import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleAgreeUsersActivity;
import com.dormevio.zhiyue.android.view.activity.launcher.ArticleImageViewer;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class CommentAdapterTest {
    @Rule
    public ServerRule server = new ServerRule();
    ArticleForumActivity activity;

    void open(String userId, String role) {
        // The settings are committed synchronously before the activity is built, so its first load
        // already sees this user; a null role is stored as given.
        ZhiyueApplication.getInstance().getSettings().edit().putString("user_id", userId).putString("user_role", role).commit();
        activity = Robolectric.buildActivity(ArticleForumActivity.class, new Intent(ZhiyueApplication.getInstance(),
                ArticleForumActivity.class).putExtra("articleId", "1001")).setup().get();
        // Row c5 is the one waited for as the sign that the comment list has loaded and been laid
        // out.
        ServerRule.await(() -> row("c5") != null);
    }

    View row(String id) {
        ListView list = activity.findViewById(R.id.article_comments);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Yields null when no laid-out child carries this id, so view, tap, text and holder
            // throw NullPointerException for a missing row.
            if (((CommentAdapter.CommentHolder) list.getChildAt(i).getTag()).comment.getId().equals(id)) return list.getChildAt(i);
        }
        return null;
    }

    View view(String id, int view) {
        return row(id).findViewById(view);
    }

    void tap(String id, int view) {
        view(id, view).performClick();
    }

    CommentAdapter.CommentHolder holder(String id) {
        return (CommentAdapter.CommentHolder) row(id).getTag();
    }

    String text(String id, int view) {
        return ((TextView) view(id, view)).getText().toString();
    }

    Intent started(Class<?> type) {
        // getNextStartedActivity consumes the recorded intent, so each call checks the next start
        // in order; with none recorded, the null intent makes this throw.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    TextView menu(String id, int item) {
        tap(id, R.id.comment_menu);
        // Menu entries are found by their Integer tag; the tests use 0 reply, 1 copy, 2 like or
        // unlike, 3 report, 4 delete.
        TextView v = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(item);
        v.performClick();
        return v;
    }

    @Test
    public void rowLinksOpenProfileReplyAgreeUsersAndImages() {
        // u9 is not the author checked in the menu test, and no role is set.
        open("u9", null);
        tap("c1", R.id.comment_avatar);
        assertEquals("u2", started(UserProfileActivity.class).getStringExtra("userId"));
        tap("c1", R.id.comment_agree_users);
        assertEquals("c1", started(ArticleAgreeUsersActivity.class).getStringExtra("id"));
        tap("c1", R.id.comment_reply);
        assertEquals("回复李四", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        // The image count badge opens the viewer at position 0, while tapping the second thumbnail
        // opens it at position 1 with both images of c3.
        tap("c3", R.id.comment_image_count);
        assertEquals(0, started(ArticleImageViewer.class).getIntExtra("position", -1));
        ((ViewGroup) view("c3", R.id.comment_images)).getChildAt(1).performClick();
        Intent viewer = started(ArticleImageViewer.class);
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) viewer.getSerializableExtra("images")).size());
        tap("c2", R.id.comment_image);
        assertEquals(1, ((List<?>) started(ArticleImageViewer.class).getSerializableExtra("images")).size());
    }

    @Test
    public void likeAndUnlikeAComment() {
        open("u9", null);
        tap("c1", R.id.comment_like);
        // The like button stays disabled while the request is pending and is enabled again once
        // the answer arrives.
        assertFalse(view("c1", R.id.comment_like).isEnabled());
        ServerRule.await(() -> view("c1", R.id.comment_like).isEnabled());
        // The count goes from 2 to 3; count and label are joined into one string and checked
        // together.
        assertEquals("3已赞", text("c1", R.id.comment_like_count) + text("c1", R.id.comment_like_label));
        assertTrue(view("c1", R.id.comment_like_icon).isSelected());
        tap("c1", R.id.comment_like);
        ServerRule.await(() -> text("c1", R.id.comment_like_label).equals("赞"));
        assertEquals("2", text("c1", R.id.comment_like_count));
        assertFalse(view("c1", R.id.comment_like_icon).isSelected());
    }

    @Test
    public void menuRepliesCopiesLikesReportsAndDeletes() {
        open("u2", null); // the author of c1
        menu("c1", 0);
        assertEquals("回复李四", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        menu("c1", 1);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("一定参加！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        menu("c1", 2);
        ServerRule.await(() -> text("c1", R.id.comment_like_count).equals("3"));
        // After a like, the same menu entry's text changes, and clicking it unlikes, taking the
        // count back to 2.
        assertEquals("取消点赞", menu("c1", 2).getText().toString());
        ServerRule.await(() -> text("c1", R.id.comment_like_count).equals("2"));
        menu("c2", 3);
        assertEquals("c2", started(InformActivity.class).getStringExtra("id"));
        menu("c1", 4);
        ServerRule.await(() -> row("c1") == null);
        assertEquals("评论已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommentDeletedMeanwhileKeepsItsRowAndLikes() throws Exception {
        open("u9", "管理员");
        // Removes c2 on the server through the API, so the row still on screen now points at a
        // comment that no longer exists.
        ZhiyueApplication.getInstance().getApi().deleteComment("c2");
        menu("c2", 4);
        ServerRule.await(() -> "评论删除失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed delete leaves the row in the list.
        assertNotNull(row("c2"));
        tap("c2", R.id.comment_like);
        ServerRule.await(() -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the row still shows a count of 1 with the liked label.
        assertEquals("1已赞", text("c2", R.id.comment_like_count) + text("c2", R.id.comment_like_label));
    }

    @Test
    public void voicePlaysAfterItsDownloadPausesResumesAndEnds() {
        open("u9", null);
        tap("c2", R.id.comment_play);
        // The play button is hidden while the clip downloads; a player is registered in the
        // adapter's manager once it is ready.
        assertFalse(view("c2", R.id.comment_play).isShown());
        ServerRule.await(() -> holder("c2").adapter.audioPlayers.size() == 1);
        tap("c2", R.id.comment_pause);
        tap("c2", R.id.comment_resume);
        assertTrue(view("c2", R.id.comment_pause).isShown());
        // Advancing the main looper by one second lets the clip run out, which brings the play
        // button back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view("c2", R.id.comment_play).isShown());
    }

    @Test
    public void goneVoiceDataIsRefused() {
        open("u9", null);
        tap("c3", R.id.comment_play);
        ServerRule.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        tap("c3", R.id.comment_play);
        // The second tap gives a different toast at once, with no await, after the first download
        // failed.
        assertEquals("本地数据已被删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScreenPlaysFourClipsAtMostAndRowsKeepTheirClipAcrossAReload() {
        open("u9", null);
        // One AudioPlayerManager is shared by the holders, so this reference stays valid after the
        // list reloads.
        AudioPlayerManager players = holder("c2").adapter.audioPlayers;
        for (String id : new String[]{"c1", "c2", "c4", "c5"}) tap(id, R.id.comment_play);
        // Four running clips is the cap checked here: both the article's own audio button and a
        // fifth row are refused with the same toast.
        ServerRule.await(() -> players.size() == 4);
        activity.findViewById(R.id.article_audio).performClick();
        assertEquals("你打开太多语音播放了", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes sure the next check sees a new toast rather than the one from
        // the article button.
        ShadowToast.reset();
        tap("c3", R.id.comment_play);
        assertEquals("你打开太多语音播放了", ShadowToast.getTextOfLatestToast());
        tap("c2", R.id.comment_pause);
        CommentAdapter.CommentHolder before = holder("c2");
        // The refresh is started through the listener directly; the wait below compares holders by
        // identity, so it only ends once c2 is bound to a new holder.
        activity.<RefreshableListView>findViewById(R.id.article_comments).refreshListener.onRefresh();
        ServerRule.await(() -> row("c2") != null && holder("c2") != before);
        // A reload keeps each row's clip state: c2, paused before it, shows resume, and c4, still
        // playing, shows pause.
        assertTrue(view("c2", R.id.comment_resume).isShown());
        assertTrue(view("c4", R.id.comment_pause).isShown());
        tap("c4", R.id.comment_pause);
        // The holder's playingPath is the key under which the manager finds the row's player.
        assertTrue(players.getPlayer(holder("c4").audio.playingPath).isPaused());
        tap("c4", R.id.comment_resume);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view("c4", R.id.comment_play).isShown());
        // After a second of looper time the manager holds a single player; c2 was left paused.
        assertEquals(1, players.size());
    }
}
