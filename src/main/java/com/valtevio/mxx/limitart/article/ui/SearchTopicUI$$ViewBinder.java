/*
 * Connects a SearchTopicUI target's cancel, search__code, listView and search_content fields to
 * the views found in source, with each lookup required. Taps on cancel and on search_lin both go
 * to clickView through debouncing listeners. search_lin is looked up only to attach its listener,
 * so it has no field, and unbind clears just the four fields.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;

public class SearchTopicUI$$ViewBinder<T extends com.valtevio.mxx.limitart.article.ui.SearchTopicUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'clickView'");
    target.cancel = (MyTextView) finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search__code, "field 'search__code'");
    target.search__code = (LinearLayout) finder.castView(view, R.id.search__code, "field 'search__code'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (RefreshListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = (MyEditText) finder.castView(view, R.id.search_content, "field 'search_content'");
    // The description mentions only the method, because this view is not stored on the target.
    view = (View) finder.findRequiredView(source, R.id.search_lin, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay on their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.cancel = null;
    target.search__code = null;
    target.listView = null;
    target.search_content = null;
  }
}
