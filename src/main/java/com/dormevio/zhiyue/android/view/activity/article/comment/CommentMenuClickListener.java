/*
 * Builds and shows the action sheet for a comment: reply, copy, like or unlike, and then report or
 * delete. Each item carries a number that CommentMenuItemListener dispatches on. The listener
 * passed to ActionSheet.show keeps this object as its parent and reaches the comment and holder
 * through it.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.dialog.ActionSheet;
import com.dormevio.zhiyue.android.view.activity.dialog.ActionSheetItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
class CommentMenuClickListener implements View.OnClickListener {
    final ArticleComment comment;
    final CommentAdapter.CommentHolder holder;

    CommentMenuClickListener(CommentAdapter.CommentHolder commentHolder, ArticleComment articleComment) {
        this.holder = commentHolder;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        List<ActionSheetItem> menuList = new ArrayList<>();
        // The like item keeps number 2 whether it reads like or unlike, and any non-zero
        // getLiked() changes only its label.
        ActionSheetItem like = new ActionSheetItem("点赞", 2);
        if (this.comment.getLiked() != 0) {
            like.setName("取消点赞");
        }
        ActionSheetItem reply = new ActionSheetItem("回复", 0);
        ActionSheetItem copy = new ActionSheetItem("复制", 1);
        ActionSheetItem report = new ActionSheetItem("举报", 3);
        // Report is the default last item and delete replaces it, so the list always holds exactly
        // four items.
        ActionSheetItem lastMenu = report;
        // Admins and the comment's author may delete it instead of reporting it
        if (StringUtils.isNotBlank(this.holder.adapter.zhiyueModel.getUser().getRoleTitle()) || StringUtils.equals(this.holder.adapter.zhiyueModel.getUserId(), this.comment.getUser().getUserId())) {
            lastMenu = new ActionSheetItem("删除", 4);
        }
        // The list order is reply, copy, like, last, which does not follow the numbers, so
        // reordering the items must leave their numbers unchanged.
        menuList.add(reply);
        menuList.add(copy);
        menuList.add(like);
        menuList.add(lastMenu);
        ActionSheet.show(this.holder.adapter.activity, menuList, new CommentMenuItemListener(this));
        NBSEventTraceEngine.onClickEventExit();
    }
}
