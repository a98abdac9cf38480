/*
 * Connects three layout views to SismilarUserUI's fields by id: bind looks up each required view
 * in the source and casts it into its field, and unbind sets the same three fields back to null.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;

public class SismilarUserUI$$ViewBinder<T extends com.valtevio.mxx.limitart.user.ui.SismilarUserUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is not in the layout, so a missing view
    // fails here and not later as a null field.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'"); 
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'"); 
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'"); 
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.all_top_linearLayout = null;
    target.pullToRefreshLayout = null;
  }
}
