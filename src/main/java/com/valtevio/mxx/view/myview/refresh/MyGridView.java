package com.valtevio.mxx.view.myview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * GridView that asks its OnRefreshListener for the next page when scrolled to the last row, while
 * loading is enabled (setIsload). Made in code it has 3 columns.
 */
public class MyGridView extends GridView implements AbsListView.OnScrollListener {

    private OnRefreshListener listener;
    private boolean isload;
    /** Item count at the last load-more of the current gesture; -1 lets the next one through. */
    private int loadedTotal = -1;
    private boolean atBottom;

    public MyGridView(Context context) {
        super(context);
        setNumColumns(3);
        setOnScrollListener(this);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setIsload(boolean isload) {
        this.isload = isload;
    }

    public void setListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            loadedTotal = -1;
        } else if (scrollState == SCROLL_STATE_IDLE && atBottom) {
            loadMore(getCount());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listener != null) {
            listener.onScrool(firstVisibleItem);
        }
        atBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        // Reaching the end by scrolling; a grid that fits the screen loads when a drag ends.
        if (atBottom && canScrollVertically(-1)) {
            loadMore(totalItemCount);
        }
    }

    private void loadMore(int total) {
        if (isload && listener != null && total != loadedTotal) {
            loadedTotal = total;
            listener.onLoadingMore();
        }
    }
}
