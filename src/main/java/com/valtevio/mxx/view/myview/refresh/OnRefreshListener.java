package com.valtevio.mxx.view.myview.refresh;

/**
 * Callbacks of RefreshListView and MyGridView.
 */
public interface OnRefreshListener {

    /** The list was pulled down from its top and released. */
    void onDownPullRefresh();

    /** The user scrolled to the last item: load the next page. */
    void onLoadingMore();

    /** The list scrolled; showFristView is the first visible position. */
    void onScrool(int showFristView);
}
