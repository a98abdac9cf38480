/*
 * Fills the four view fields of a MyArticleUI: bind finds each view by id in the source with
 * findRequiredView, which fails when the id is absent. castView converts each view to its field's
 * type, with the quoted field name used in the error message. The views are the list, its
 * pull-to-refresh layout, the no-results panel and the top bar. unbind sets the same four fields
 * to null so the target no longer holds them.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

public class MyArticleUI$$ViewBinder<T extends MyArticleUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (PullableListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.no_find_linear, "field 'no_find_linear'");
    target.no_find_linear = (LinearLayout) finder.castView(view, R.id.no_find_linear, "field 'no_find_linear'");
    view = (View) finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = (LinearLayout) finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.pullToRefreshLayout = null;
    target.no_find_linear = null;
    target.all_top_linearLayout = null;
  }
}
