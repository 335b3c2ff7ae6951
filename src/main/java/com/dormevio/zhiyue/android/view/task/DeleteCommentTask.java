/*
 * Sends a delete for one comment id through ApiCallbacks. The callback then gets, on the main
 * thread, the exception or the server's ActionMessage. Each call to delete starts a separate
 * request.
 */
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
        // The result is cast to ActionMessage; it is null when the call failed.
        ApiCallbacks.run((e, o, p) -> callback.handle(e, (ActionMessage) o), () -> model.getApi().deleteComment(commentId));
    }

    public interface DeleteCommentCallback {
        void handle(Exception e, ActionMessage msg);
    }
}
