package com.dormevio.zhiyue.android;

import static org.junit.Assert.*;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.DeleteCommentTask;
import com.dormevio.zhiyue.android.view.task.LikeCommentTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
        // Stopping the server first makes the like call fail, and its callback must get that
        // exception instead of a result.
        rule.server.stop();
        new LikeCommentTask(model()).like("c1", 0, null, (e, result) -> got.add(e));
        ServerRule.await(() -> got.size() == 1);
        assertTrue(got.get(0) instanceof Exception);
    }

    @Test
    public void aCommentDeletedTwiceGetsANonZeroCodeTheSecondTime() {
        DeleteCommentTask task = new DeleteCommentTask(model(), "c2");
        task.delete((e, msg) -> got.add(msg));
        ServerRule.await(() -> got.size() == 1);
        // The second delete starts only after the first result has arrived, so the server sees the
        // two in order.
        task.delete((e, msg) -> got.add(msg));
        ServerRule.await(() -> got.size() == 2);
        assertEquals(0, ((ActionMessage) got.get(0)).getCode());
        assertNotEquals(0, ((ActionMessage) got.get(1)).getCode());
    }

    @Test
    public void anUnknownAudioIdGivesAnError() {
        // An unknown id should make the download throw, which the task turns into its fixed error
        // text.
        new AudioDownloadTask(model(), "nope").setCallback(got::add).execute();
        ServerRule.await(() -> got.size() == 1);
        AudioDownloadTask.Result result = (AudioDownloadTask.Result) got.get(0);
        assertNull(result.getFile());
        assertEquals("下载失败", result.getError());
    }
}
