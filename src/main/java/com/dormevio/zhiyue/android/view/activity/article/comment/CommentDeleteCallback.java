/*
 * Reacts to the result of deleting a comment picked from the action sheet, reaching the comment
 * and the adapter through the menu listener and its parent. A failure shows a toast and changes
 * nothing. Success drops the comment from the adapter's list, tells the change listener and
 * refreshes the list.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.task.DeleteCommentTask;

class CommentDeleteCallback implements DeleteCommentTask.DeleteCommentCallback {
    final CommentMenuItemListener listener;

    CommentDeleteCallback(CommentMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(Exception e, ActionMessage msg) {
        // An exception or any non-zero code counts as a failure.
        if (e != null || msg.getCode() != 0) {
            MessageUtils.showToast(this.listener.parent.holder.adapter.activity, this.listener.parent.holder.adapter.activity.getString(R.string.comment_delete_fail));
            return;
        }
        MessageUtils.showToast(this.listener.parent.holder.adapter.activity, this.listener.parent.holder.adapter.activity.getString(R.string.comment_delete_success));
        // The size and contains checks turn a missing or already removed comment into a no-op, and
        // remove drops the first equal entry.
        if (this.listener.parent.holder.adapter.comments != null && this.listener.parent.holder.adapter.comments.size() > 0 && this.listener.parent.holder.adapter.comments.contains(this.listener.parent.comment)) {
            this.listener.parent.holder.adapter.comments.remove(this.listener.parent.comment);
        }
        if (this.listener.parent.holder.adapter.commentChangeListener != null) {
            this.listener.parent.holder.adapter.commentChangeListener.onCommentDeleted();
        }
        // This runs after the list edit so that the redraw no longer shows the deleted comment.
        this.listener.parent.holder.adapter.notifyDataSetChanged();
    }
}
