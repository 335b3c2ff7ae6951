package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a rank list: place, name and score. Keeps its own copy of the users.
 */
class RankAdapter extends BaseAdapter {
    final List<VoUserMe> users = new ArrayList<>();

    void setData(List<VoUserMe> list) {
        users.clear();
        appendData(list);
    }

    void appendData(List<VoUserMe> list) {
        users.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        VoUserMe user = users.get(position);
        ((TextView) view).setText(parent.getContext().getString(R.string.mutual_rank_row, position + 1,
                user.getName(), user.getScore()));
        return view;
    }
}
