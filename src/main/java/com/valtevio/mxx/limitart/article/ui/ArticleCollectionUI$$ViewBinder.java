/*
 * Binds five view fields of an ArticleCollectionUI to views in its layout by resource ID, and
 * releases them again. bind looks up each view in source through the finder, casts it to the
 * field's type and stores it on target. unbind nulls the same five fields so the target stops
 * holding the views. The quoted string in each call describes the field for error messages.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

public class ArticleCollectionUI$$ViewBinder<T extends ArticleCollectionUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type. If either step fails,
   * ButterKnife raises an error that names the field through the description string, so the layout
   * must contain all five IDs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_content_imageView, "field 'no_content_imageView'");
    target.no_content_imageView = (ImageView) finder.castView(view, R.id.no_content_imageView, "field 'no_content_imageView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (PullableListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = (LinearLayout) finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_find_linear, "field 'no_find_linear'");
    target.no_find_linear = (LinearLayout) finder.castView(view, R.id.no_find_linear, "field 'no_find_linear'");
  }

  /**
   * Nulls exactly the fields set in bind, so after unbind any use of these fields on target sees
   * null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.no_content_imageView = null;
    target.listView = null;
    target.all_top_linearLayout = null;
    target.pullToRefreshLayout = null;
    target.no_find_linear = null;
  }
}
