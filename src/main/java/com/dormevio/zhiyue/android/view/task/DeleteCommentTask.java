package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueModel;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Deletes a comment on the server.
 */
public class DeleteCommentTask {
    final ZhiyueModel model;
    final String commentId;

    public DeleteCommentTask(ZhiyueModel model, String commentId) {
        this.model = model;
        this.commentId = commentId;
    }

    public void delete(DeleteCommentCallback callback) {
        ApiCallbacks.run(new ApiCallbacks.ApiCallback() {
            @Override
            public void handle(Exception e, Object o, int position) {
                callback.handle(e, (ActionMessage) o);
            }

            @Override
            public void onBegin() {
            }
        }, () -> model.getApi().deleteComment(commentId));
    }

    public interface DeleteCommentCallback {
        void handle(Exception e, ActionMessage msg);
    }
}
