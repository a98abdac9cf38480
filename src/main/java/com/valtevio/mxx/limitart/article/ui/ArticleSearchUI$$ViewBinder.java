/*
 * Binds the five views ArticleSearchUI uses by resource id through ButterKnife's Finder and casts
 * each one to its field's type. These are the attribute tab strip, the rank chip strip, the tag
 * GridView, the paging MyGridView and the header bar. unbind sets all five fields to null so the
 * screen no longer holds the views.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.refresh.MyGridView;

public class ArticleSearchUI$$ViewBinder<T extends ArticleSearchUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all five ids or binding fails at the
   * first one missing; the string names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.style_total, "field 'style_total'");
    target.style_total = finder.castView(view, R.id.style_total, "field 'style_total'");
    view = finder.findRequiredView(source, R.id.styles, "field 'styles'");
    target.styles = finder.castView(view, R.id.styles, "field 'styles'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.myGridView, "field 'myGridView'");
    target.myGridView = finder.castView(view, R.id.myGridView, "field 'myGridView'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
  }

  @Override public void unbind(T target) {
    target.style_total = null;
    target.styles = null;
    target.gridView = null;
    target.myGridView = null;
    target.all_top_linearLayout = null;
  }
}
