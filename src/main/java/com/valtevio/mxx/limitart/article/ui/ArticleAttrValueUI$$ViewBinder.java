/*
 * Connects ArticleAttrValueUI to its layout: bind stores the list view and search field in the
 * target and sends debounced cancel clicks to clickView, and unbind clears both fields.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;

public class ArticleAttrValueUI$$ViewBinder<T extends com.valtevio.mxx.limitart.article.ui.ArticleAttrValueUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = finder.castView(view, R.id.search_content, "field 'search_content'");
    // The cancel button is not stored; it only receives the click handler.
    view = finder.findRequiredView(source, R.id.cancel, "method 'clickView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.search_content = null;
  }
}
