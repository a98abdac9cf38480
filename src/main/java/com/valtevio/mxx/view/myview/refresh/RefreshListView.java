package com.valtevio.mxx.view.myview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.valtevio.mxx.view.util.SystemUtil;

/**
 * ListView that asks its OnRefreshListener for the next page when scrolled to the last item
 * (on by default), and for a refresh when pulled down from its top (setIsonDownPullRefresh;
 * ended with onRefreshComplete).
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    private OnRefreshListener listener;
    private boolean isonDownPullRefresh = true;
    private boolean isonLoadingMore = true;
    private boolean refreshing;
    private float downY = -1;
    private final int pullDistance;
    /** Item count at the last load-more of the current gesture; -1 lets the next one through. */
    private int loadedTotal = -1;
    private boolean atBottom;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = SystemUtil.dip2px(context, 60);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setIsonDownPullRefresh(boolean isonDownPullRefresh) {
        this.isonDownPullRefresh = isonDownPullRefresh;
    }

    public void setIsonLoadingMore(boolean isonLoadingMore) {
        this.isonLoadingMore = isonLoadingMore;
    }

    /** Ends a pull-down refresh, so that the next pull starts another. */
    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && !canScrollVertically(-1)) {
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isonDownPullRefresh && !refreshing && listener != null && downY >= 0
                        && ev.getY() - downY > pullDistance) {
                    refreshing = true;
                    listener.onDownPullRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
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
        // Reaching the end by scrolling; a list that fits the screen loads when a drag ends.
        if (atBottom && canScrollVertically(-1)) {
            loadMore(totalItemCount);
        }
    }

    private void loadMore(int total) {
        if (isonLoadingMore && listener != null && total != loadedTotal) {
            loadedTotal = total;
            listener.onLoadingMore();
        }
    }
}
