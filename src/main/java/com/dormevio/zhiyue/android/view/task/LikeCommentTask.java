/*
 * Wraps two server calls on one ZhiyueApi: a comment like or unlike, and an order appeal. Each
 * runs through ApiCallbacks, so its typed callback gets the exception or the cast result on the
 * main thread.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApi;
import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;

/**
 * Likes or unlikes a comment (action 0 likes, 1 unlikes) and sends an order's appeal.
 */
public class LikeCommentTask {
    final ZhiyueApi api;

    public LikeCommentTask(ZhiyueModel model) {
        this(model.getApi());
    }

    public LikeCommentTask(ZhiyueApi api) {
        this.api = api;
    }

    public void like(String commentId, int action, String areaId, LikeCallback callback) {
        ApiCallbacks.run((e, o, p) -> callback.onResult(e, (LikeResult) o), () -> api.likeComment(commentId, action, areaId));
    }

    public void submitAppeal(String orderId, String content, AppealCallback callback) {
        // ApiCallbacks only calls onBegin on its own adapter lambda, which keeps the default
        // no-op. The appeal callback is therefore told here, before the call is queued.
        callback.onBegin();
        ApiCallbacks.run((e, o, p) -> callback.onResult(e, (OrderOrderMeta) o), () -> api.submitAppeal(orderId, content));
    }

    public interface LikeCallback {
        void onResult(Exception e, LikeResult result);
    }

    public interface AppealCallback {
        void onBegin();

        void onResult(Exception e, OrderOrderMeta order);
    }
}
