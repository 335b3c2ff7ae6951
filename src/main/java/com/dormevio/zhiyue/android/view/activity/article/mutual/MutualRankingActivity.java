/*
 * Shows a paged ranking of users for the clip in the "clipId" extra, with two rank types chosen
 * through a tag row. onCreate wires the buttons and the list, then loads page "0" of the current
 * type. Pull-to-refresh reloads that first page, and reaching the end calls loadMore for the page
 * after. Both paths go through get, which requests the rank URL with OkHttpUtil and passes the
 * reply to a callback bound to the type it asked for. Each type keeps its own user list and next
 * marker, and currentType decides which marker loadMore reads.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.view.activity.BaseActivity;
import com.dormevio.zhiyue.android.view.activity.article.comment.RefreshableListView;
import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualRankBeanData;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

import java.util.ArrayList;
import java.util.List;

/**
 * The helpers' ranking of a clip (extra "clipId"): two rank types, each loaded page by page.
 */
public class MutualRankingActivity extends BaseActivity {
    static final int loginRequestCode = 1;
    static final int tagSelectRequestCode = 2;

    /**
     * Type values put into the rank URL; currentType starts at the first.
     */
    final String firstType = "1";
    final String secondType = "2";
    String currentType = firstType;
    final List<VoUserMe> firstTypeUsers = new ArrayList<>();
    final List<VoUserMe> secondTypeUsers = new ArrayList<>();
    /**
     * Next-page markers, one per type and null until set; loadMore treats null or "-1" as nothing
     * more to load.
     */
    String firstTypeNext;
    String secondTypeNext;
    String clipId;
    RefreshableListView refreshView;
    RankAdapter rankAdapter;
    TextView headerView;

    public static void start(Activity activity, String clipId) {
        activity.startActivity(new Intent(activity, MutualRankingActivity.class).putExtra("clipId", clipId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mutual_ranking);
        clipId = getIntent().getStringExtra("clipId");
        findViewById(R.id.mutual_back).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.mutual_search).setOnClickListener(new SquareSearchRankingListener(this));
        findViewById(R.id.mutual_tag).setOnClickListener(new TagSelectClickListener(this));
        ((NormalListTagView) findViewById(R.id.mutual_types)).setTags(
                getResources().getStringArray(R.array.mutual_rank_types), new TagTabSelectListener(this));
        headerView = findViewById(R.id.mutual_rank_header);
        rankAdapter = new RankAdapter(this);
        refreshView = findViewById(R.id.mutual_rank_list);
        refreshView.setAdapter(rankAdapter);
        // A refresh always restarts from page "0" of whichever type is current when the pull
        // happens.
        refreshView.setRefreshListener(() -> loadRank(currentType));
        refreshView.setLoadMoreListener(this::loadMore);
        loadRank(currentType);
    }

    void loadRank(String type) {
        get(type, "0", new RankRefreshCallback(this, type));
    }

    // The next page of the current type, unless its first page has not come yet or it has no more.
    void loadMore() {
        // For example, with currentType "2" and secondTypeNext "20", the request asks for type "2"
        // starting at "20".
        String next = firstType.equals(currentType) ? firstTypeNext : secondTypeNext;
        if (next == null || next.equals("-1")) {
            // The list is told the load-more round is over even though nothing was requested.
            refreshView.loadMoreComplete();
            return;
        }
        get(currentType, next, new RankLoadMoreCallback(this, currentType));
    }

    /**
     * Shared by first-page and next-page loads; the URL is built by the app's API object from
     * clip, type and marker.
     */
    void get(String type, String next, com.okhttplib.a.e callback) {
        com.okhttplib.OkHttpUtil.get(ZhiyueApplication.getInstance().getApi().rankUrl(clipId, type, next), callback);
    }

    void showRankData(MutualRankBeanData data) {
        showLeader(data.getRank());
    }

    // The header names the leader of the list shown.
    void showLeader(List<VoUserMe> rank) {
        // An empty or null rank clears the header without reading an item. Otherwise the first
        // user's name and score fill the mutual_rank_top string.
        headerView.setText(rank == null || rank.isEmpty() ? "" : getString(R.string.mutual_rank_top, rank.get(0).getName(),
                rank.get(0).getScore()));
    }
}
