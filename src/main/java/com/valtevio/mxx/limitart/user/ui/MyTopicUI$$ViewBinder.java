/*
 * Binds MyTopicUI's four layout views to its fields and clears them again. bind looks up each id
 * under the given source, casts the view to the field's type and stores it on the target, and
 * unbind sets the same four fields back to null.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

public class MyTopicUI$$ViewBinder<T extends MyTopicUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so all four
    // views must exist in the layout that is bound.
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.no_find_linear, "field 'no_find_linear'");
    target.no_find_linear = finder.castView(view, R.id.no_find_linear, "field 'no_find_linear'");
  }

  /**
   * Clears exactly the fields bind sets, so a field added to one method must be added to the other
   * as well.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshLayout = null;
    target.all_top_linearLayout = null;
    target.listView = null;
    target.no_find_linear = null;
  }
}
