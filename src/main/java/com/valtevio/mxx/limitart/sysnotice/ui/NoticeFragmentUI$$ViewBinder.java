/*
 * Looks up the list view and the pull-to-refresh layout by id in a NoticeFragmentUI's source view
 * and stores them in its fields. findRequiredView fails when either id is missing from the layout.
 */
package com.valtevio.mxx.limitart.sysnotice.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

public class NoticeFragmentUI$$ViewBinder<T extends NoticeFragmentUI> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the fragment's references to the bound views.
    target.listView = null;
    target.pullToRefreshLayout = null;
  }
}
