/*
 * Connects an ArticleFindUI to its layout for ButterKnife. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. It then attaches
 * debounced click listeners that send three views to the target's single clickView handler. unbind
 * clears only the view fields, so the click listeners stay on the views.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.myrefresh.MySGridView;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableScrollView;

/**
 * T is bounded by ArticleFindUI so that the view fields and clickView can be reached directly on
 * the target. Because this binder writes those fields from another class in the same package, they
 * cannot be private.
 */
public class ArticleFindUI$$ViewBinder<T extends ArticleFindUI> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with its description string when the id is absent, and castView reports
   * a type mismatch the same way. The layout must therefore contain every listed id with a
   * matching view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = (PullToRefreshLayout) finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (PullableScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.advlin, "field 'advlin'");
    target.advlin = (LinearLayout) finder.castView(view, R.id.advlin, "field 'advlin'");
    view = finder.findRequiredView(source, R.id.recommendTag, "field 'recommendTag'");
    target.recommendTag = (LinearLayout) finder.castView(view, R.id.recommendTag, "field 'recommendTag'");
    view = finder.findRequiredView(source, R.id.sismilarUserLin, "field 'sismilarUserLin'");
    target.sismilarUserLin = (LinearLayout) finder.castView(view, R.id.sismilarUserLin, "field 'sismilarUserLin'");
    view = finder.findRequiredView(source, R.id.recommend_linear, "field 'recommend_linear'");
    target.recommend_linear = (LinearLayout) finder.castView(view, R.id.recommend_linear, "field 'recommend_linear'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (MySGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    // The three clickable views share one handler, and clickView tells them apart by view id, so
    // these ids must match its switch cases.
    view = finder.findRequiredView(source, R.id.search__code, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.findtop_right, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.findtop_left, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.pullToRefreshLayout = null;
    target.scrollView = null;
    target.advlin = null;
    target.recommendTag = null;
    target.sismilarUserLin = null;
    target.recommend_linear = null;
    target.gridView = null;
  }
}
