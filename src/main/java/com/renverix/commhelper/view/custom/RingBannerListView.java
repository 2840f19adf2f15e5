/*
 * ListView that asks its OnLoadMoreListener for more rows when a scroll comes to rest with the
 * last item visible. onScroll records whether the bottom is reached and the listener agrees to
 * load. onScrollStateChanged then adds loadStep to loadedCount and calls onLoadMore with both
 * values.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 自定义铃音盒listview
 */
public class RingBannerListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadMoreListener listener;
    private int loadedCount = 0;
    /**
     * Stays 0 until resetLoadStep sets it to 20, so any load before that reports an increase of 0.
     */
    private int loadStep = 0;
    private boolean atBottom = false;

    public RingBannerListView(Context context) {
        super(context);
    }

    public RingBannerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RingBannerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void resetLoadStep() {
        loadStep = 20;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Registers this view as its own scroll listener, replacing any listener set before.
        setOnScrollListener(this);
        super.setAdapter(adapter);
    }

    public final void resetPosition() {
        // Restarts the count, so the next load reports a total equal to loadStep.
        loadedCount = 0;
        setSelection(0);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        atBottom = false;
        // Example: first visible 10, 10 visible and 20 in total means the last row is showing.
        if (null != listener && firstVisibleItem + visibleItemCount == totalItemCount) {
            atBottom = listener.shouldLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (atBottom && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (listener != null) {
                loadedCount += loadStep;
                listener.onLoadMore(loadStep, loadedCount);
            }
        }

    }

    public final void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int increase, int total);

        boolean shouldLoadMore();
    }
}
