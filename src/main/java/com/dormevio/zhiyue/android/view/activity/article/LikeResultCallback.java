/*
 * Applies a like or unlike result to the article activity. It reaches the activity through the
 * click listener that created it. On a like, when a like prompt is configured and not yet shown,
 * it hides the inline prompt view and shows the prompt in a share dialog.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;
import com.dormevio.zhiyue.android.api.model.meta.LikeResult;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.activity.vip.ShareDialog;

import java.util.List;

final class LikeResultCallback implements LikeView.LikeCallback{
    final ArticleLikeClickListener clickListener;
    LikeResultCallback(ArticleLikeClickListener listener){
        this.clickListener=listener;
    }
    @Override
    public void onLikeResult(boolean agreed, LikeResult likeResult, Article article)
    {
        // The agree-user list is read before any state changes. It is passed along with the new
        // count, so updateAgreeUsers works from the list as it stood before this result.
        List<AgreeUser> agreeUsers = this.clickListener.activity.article.getAgreeUsers();
        // The activity flag, the article and the user stat all take the new agreed state. The
        // count is copied from the article in the result, not incremented locally.
        this.clickListener.activity.likeChanged = true;
        this.clickListener.activity.article.setAgreed(agreed);
        this.clickListener.activity.userStat.setAgreed(agreed);
        this.clickListener.activity.article.getStat().setAgrees(article.getStat().getAgrees());
        this.clickListener.activity.updateAgreeUsers(agreeUsers, article.getStat().getAgrees());
        // An unlike never shows the dialog. Once likePromptShown is set, later likes skip it as
        // well.
        if ((agreed) && (this.clickListener.activity.likePrompt != null) && (!this.clickListener.activity.likePromptShown))
        {
            this.clickListener.activity.likePromptShown = true;
            // The current user's id is stored next to the shown flag.
            this.clickListener.activity.likePromptUserId = this.clickListener.activity.zhiyueModel.getUserId();
            if (this.clickListener.activity.likePromptView != null)
                this.clickListener.activity.likePromptView.setVisibility(View.GONE);
            new ShareDialog(this.clickListener.activity.getActivity()).show(this.clickListener.activity.likePrompt);
        }
    }

    /**
     * No work is done when the like request starts.
     */
    @Override
    public void onBegin() {

    }
}
