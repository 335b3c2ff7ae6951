/*
 * Plays an article's voice clip through its audio view on the article screen, taking the view
 * through download, play, pause, resume, end and replay against the server's audio file. The panel
 * that owns the view is reached through the view's click listener, and its player pool and item
 * paths show where playback reads from.
 */
package com.dormevio.zhiyue.android.view.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ServerRule;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioPanelTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void theVoiceClipDownloadsPlaysPausesResumesAndReplaysFromItsFile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleForumActivity.class).putExtra("articleId", "1001");
        ArticleForumActivity activity = Robolectric.buildActivity(ArticleForumActivity.class, intent).setup().get();
        CuttAudioView view = activity.findViewById(R.id.article_audio);
        // The audio view becomes visible some time after setup, so the test waits for it before
        // reaching the panel.
        ServerRule.await(() -> view.getVisibility() == View.VISIBLE);
        AudioPanel panel = ((AudioViewClickListener) shadowOf(view).getOnClickListener()).owner;


        // The first tap shows the progress view while the clip is fetched; the wait ends once the
        // player for playPath is playing, and by then progress is gone and pause shows.
        view.performClick();
        assertEquals(View.VISIBLE, panel.progress.getVisibility());
        ServerRule.await(() -> panel.players.getPlayer(panel.item.playPath) != null
                && panel.players.getPlayer(panel.item.playPath).isPlaying());
        assertEquals(View.VISIBLE, view.pauseView.getVisibility());
        assertEquals(View.GONE, panel.progress.getVisibility());
        // While the clip plays, taps switch between the pause and resume views.
        view.performClick();
        assertEquals(View.VISIBLE, view.resumeView.getVisibility());
        view.performClick();
        assertEquals(View.VISIBLE, view.pauseView.getVisibility());
        // After one second of main-looper time, the view is back at its start state.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, view.startView.getVisibility());

        // Replaying plays from the downloaded audioFile and reuses the pool's single player
        // instead of adding another.
        view.performClick();
        assertEquals(View.VISIBLE, view.pauseView.getVisibility());
        assertEquals(panel.item.audioFile, panel.item.playPath);
        ServerRule.await(() -> panel.players.size() == 1);
    }
}
