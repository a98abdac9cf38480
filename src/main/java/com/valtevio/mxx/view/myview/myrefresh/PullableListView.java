package com.valtevio.mxx.view.myview.myrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView content of a PullToRefreshLayout: pulls down at its top, up at its last item.
 */
public class PullableListView extends ListView implements PullToRefreshLayout.Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return getCount() > 0 && !canScrollVertically(1);
    }
}
