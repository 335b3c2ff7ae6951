/*
 * Detects two gestures by itself: a downward drag of more than 80 pixels that begins while the
 * first row is the first one visible, and a scroll that brings the last row into view. Each
 * gesture fires its listener once and then waits. refreshComplete or loadMoreComplete must be
 * called before that listener can fire again.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for a refresh when pulled down from its top, and for more rows when its last row
 * comes into view.
 */
public class RefreshableListView extends ListView implements AbsListView.OnScrollListener {

    public interface RefreshListener {
        void onRefresh();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    static final int PULL_DISTANCE = 80;

    RefreshListener refreshListener;
    LoadMoreListener loadMoreListener;
    boolean refreshing;
    boolean loadingMore;
    /**
     * -1 means no pull is being tracked.
     */
    float downY = -1;

    public RefreshableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull counts only when it starts with the first row at the top.
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // For a press at y 100 released at y 200, the 100-pixel drag exceeds 80, so
                // onRefresh runs unless a refresh is still pending.
                if (downY >= 0 && ev.getY() - downY > PULL_DISTANCE && !refreshing && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                downY = -1;
                break;
        }
        // Every event still reaches ListView, so ordinary scrolling keeps working during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 5 rows shown starting at row 10 out of 15, 10 + 5 reaches 15 and more rows are
        // requested; an empty list never asks for more.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !loadingMore
                && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }
}
