/*
 * ArrayAdapter of users on the platform's one-line row layout. setData replaces all rows and
 * updates the ranking activity's leader header, appendData adds a further page, and getView writes
 * place, name and score into each row.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;

import java.util.List;

/**
 * The rows of a rank list: place, name and score. Keeps its own copy of the users.
 */
class RankAdapter extends ArrayAdapter<VoUserMe> {

    RankAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    /**
     * The adapter's context must be a MutualRankingActivity, since it is cast to one to update the
     * header.
     */
    void setData(List<VoUserMe> list) {
        clear();
        addAll(list);
        ((MutualRankingActivity) getContext()).showLeader(list);
    }

    void appendData(List<VoUserMe> list) {
        addAll(list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // simple_list_item_1 is a single TextView, so the cast holds; its text is overwritten
        // below, with place 1 for position 0.
        TextView row = (TextView) super.getView(position, view, parent);
        VoUserMe user = getItem(position);
        row.setText(getContext().getString(R.string.mutual_rank_row, position + 1, user.getName(), user.getScore()));
        return row;
    }
}
