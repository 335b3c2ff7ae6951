/*
 * Resets the reply box when the emoticon panel is dismissed. It clears the edit's emoticon flag,
 * makes the text view non-focusable and hides the soft keyboard, so neither the panel nor the
 * keyboard stays open.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

final class EmoticonDismissListener implements EmoticonTextEdit.EmoticonListener{
    final ArticleForumActivity activity;

    EmoticonDismissListener(ArticleForumActivity act){
        this.activity=act;
    }
    @Override
    public void onEmoticonDismiss() {
        activity.emoticonEdit.setEmoticonShowing(false);
        activity.findViewById(R.id.text).setFocusable(false);
        activity.hideSoftInput();
    }
}
