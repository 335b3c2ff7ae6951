/*
 * Rebuilds its children as one TextView per tag string and keeps one listener. The activated state
 * marks the selected tag. A tap runs select, which activates only the tapped child and then
 * reports its position and text to the listener.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

/**
 * A row of tags, one of them selected; a tap selects a tag and tells the listener.
 */
public class NormalListTagView extends LinearLayout {

    public interface TagSelectListener {
        void onTagSelected(int position, String value);
    }

    TagSelectListener listener;

    public NormalListTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the tags with the first one selected. */
    public void setTags(String[] tags, TagSelectListener listener) {
        this.listener = listener;
        removeAllViews();
        for (int i = 0; i < tags.length; i++) {
            TextView tag = new TextView(getContext());
            tag.setText(tags[i]);
            tag.setTextColor(getResources().getColorStateList(R.color.mutual_tab, null));
            tag.setPadding(30, 20, 30, 20);
            tag.setActivated(i == 0);
            // A per-pass copy of i, since the lambda needs an effectively final value.
            int position = i;
            tag.setOnClickListener(v -> select(position));
            addView(tag);
        }
    }

    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setActivated(i == position);
        }
        // The listener is called even when the tapped tag was already selected, so a repeat tap
        // reports again.
        listener.onTagSelected(position, ((TextView) getChildAt(position)).getText().toString());
    }
}
