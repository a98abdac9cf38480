/*
 * Binds OtherCenedUI's three layout views to its fields and clears them again. bind finds each id
 * under the source, casts it to the field's type and stores it on the target.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

public class OtherCenedUI$$ViewBinder<T extends OtherCenedUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so the layout
    // must contain all three views.
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Nulls exactly the fields bind sets, so the two methods must change together.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshLayout = null;
    target.all_top_linearLayout = null;
    target.listView = null;
  }
}
