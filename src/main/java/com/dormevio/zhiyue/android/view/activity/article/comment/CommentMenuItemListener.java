/*
 * Carries out the action-sheet item a user picked for a comment, reading the item's number from
 * the tapped view's tag. Reply goes to the adapter's reply listener and like goes through
 * LikeCommentTask. Report opens InformActivity, and copy puts the comment text on the clipboard.
 * Delete starts DeleteCommentTask, whose CommentDeleteCallback reads back through this listener's
 * parent.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.MessageUtils;
import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.task.LikeCommentTask;
import com.dormevio.zhiyue.android.view.task.DeleteCommentTask;
import com.dormevio.zhiyue.android.clipboard.ClipboardHelper;
import com.dormevio.zhiyue.android.view.activity.dialog.ActionSheet;

class CommentMenuItemListener implements ActionSheet.ActionSheetListener {
    final CommentMenuClickListener parent;

    CommentMenuItemListener(CommentMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onMenuItemClick(View v) {
        // The tag must be an Integer; a missing tag makes the unboxing throw. Numbers 0 to 4
        // match the items built in CommentMenuClickListener; any other number does nothing.
        int index = (Integer) v.getTag();
        if (index == 0) {
            // With no reply listener set, the reply item does nothing.
            if (this.parent.holder.adapter.replyListener != null) {
                this.parent.holder.adapter.replyListener.onReply(this.parent.comment.getId(), this.parent.comment.getUserName());
            }
        } else if (index == 2) {
            // The like button is disabled before the request so that a second tap cannot send a
            // duplicate, and LikeResultCallback is handed the same button and action.
            this.parent.holder.likeButton.setEnabled(false);
            this.parent.holder.likeButton.setClickable(false);
            // A selected like icon gives action 1 and an unselected one gives 0, the same rule
            // LikeClickListener uses.
            int action = this.parent.holder.likeIcon.isSelected() ? 1 : 0;
            new LikeCommentTask(ZhiyueApplication.getInstance().getZhiyueModel()).like(this.parent.comment.getId(), action, this.parent.holder.adapter.areaId, this.parent.holder.adapter.new LikeResultCallback(this.parent.comment, this.parent.holder.likeButton, this.parent.holder.likeCountView, this.parent.holder.likeLabel, action));
        } else if (index == 3) {
            InformActivity.start(this.parent.holder.adapter.activity, this.parent.comment.getId(), 2);
        } else if (index == 1) {
            new ClipboardHelper(this.parent.holder.adapter.activity).copy(this.parent.comment.getText());
            MessageUtils.showToastRes(this.parent.holder.adapter.activity, R.string.copy_success);
        } else if (index == 4) {
            // The callback gets this listener so that it can reach the comment, the holder and the
            // adapter after the task finishes.
            new DeleteCommentTask(this.parent.holder.adapter.zhiyueModel, this.parent.comment.getId()).delete(new CommentDeleteCallback(this));
        }
    }
}
