package com.dormevio.zhiyue.android;

import static org.junit.Assert.*;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.utils.ActionDispatcher;
import com.dormevio.zhiyue.android.utils.AudioPlayerManager;
import com.dormevio.zhiyue.android.view.helper.ItemLinkHelper;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.AudioUploadTask;
import com.dormevio.zhiyue.android.view.task.DeleteCommentTask;
import com.dormevio.zhiyue.android.view.task.LikeCommentTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ServerTasksTest {
    @Rule
    public ServerRule rule = new ServerRule();
    final List<Object> got = new ArrayList<>();

    ZhiyueModel model() {
        return ZhiyueApplication.getInstance().getZhiyueModel();
    }

    @Test
    public void serverDownGivesTheCallbackTheException() {
        rule.server.stop();
        new LikeCommentTask(model()).like("c1", 0, null, (e, result) -> got.add(e));
        ServerRule.await(() -> got.size() == 1);
        assertTrue(got.get(0) instanceof Exception);
    }

    @Test
    public void likeThenUnlikeChangesCountAndFlag() {
        LikeCommentTask task = new LikeCommentTask(model());
        task.like("c1", 0, "a", (e, result) -> got.add(result));
        ServerRule.await(() -> got.size() == 1);
        task.like("c1", 1, "a", (e, result) -> got.add(result));
        ServerRule.await(() -> got.size() == 2);
        assertTrue(((LikeResult) got.get(0)).isLiked());
        assertEquals(3, ((LikeResult) got.get(0)).getCount());
        assertFalse(((LikeResult) got.get(1)).isLiked());
        assertEquals(2, ((LikeResult) got.get(1)).getCount());
    }

    @Test
    public void aCommentDeletedTwiceGetsANonZeroCodeTheSecondTime() {
        DeleteCommentTask task = new DeleteCommentTask(model(), "c2");
        task.delete((e, msg) -> got.add(msg));
        ServerRule.await(() -> got.size() == 1);
        task.delete((e, msg) -> got.add(msg));
        ServerRule.await(() -> got.size() == 2);
        assertEquals(0, ((ActionMessage) got.get(0)).getCode());
        assertNotEquals(0, ((ActionMessage) got.get(1)).getCode());
    }

    @Test
    public void anUnknownAudioIdGivesAnError() {
        new AudioDownloadTask(model(), "nope").setCallback(got::add).execute();
        ServerRule.await(() -> got.size() == 1);
        AudioDownloadTask.Result result = (AudioDownloadTask.Result) got.get(0);
        assertNull(result.getFile());
        assertNotNull(result.getError());
    }

    @Test
    public void aDownloadedClipPlaysAndLeavesTheManagerWhenDone() {
        new AudioDownloadTask(model(), "v1").setCallback(got::add).execute();
        ServerRule.await(() -> got.size() == 1);
        AudioPlayerManager players = new AudioPlayerManager();
        new AudioUploadTask(((AudioDownloadTask.Result) got.get(0)).getFile(), players).setCallback(new AudioUploadTask.Callback() {
            public void onError(String message) { got.add("error"); }
            public void onStarted(String message) { got.add("started"); }
            public void onFinished() { got.add("finished"); }
        }).execute();
        ServerRule.await(() -> got.size() == 2);
        assertEquals("started", got.get(1));
        assertEquals(1, players.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("finished"), got.subList(2, got.size()));
        assertEquals(0, players.size());
    }

    @Test
    public void aDispatchedLinkIsRecordedWithTheCurrentCentre() {
        ZhiyueApplication.getInstance().getDataStatistic().setCurrentCenter("user_center_system", null);
        ActionDispatcher.dispatch(ItemLinkHelper.createLink(ItemLinkHelper.LinkSource.MESSAGE_NOTICE, "1001",
                ItemLinkHelper.LinkType.UNKNOW));
        ServerRule.await(() -> rule.server.records("link").size() == 1);
        assertEquals("user_center_system", rule.server.records("link").get(0).get("center"));
        assertEquals("1001", rule.server.records("link").get(0).get("id"));
    }
}
