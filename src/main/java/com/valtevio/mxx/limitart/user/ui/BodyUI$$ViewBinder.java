/*
 * Binds BodyUI's two view fields for ButterKnife: bind looks up all_top_linearLayout and
 * body_center_viewPager by id in source, failing if either is absent, casts each to its field type
 * and assigns it; unbind sets both back to null.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;

public class BodyUI$$ViewBinder<T extends BodyUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.body_center_viewPager, "field 'body_center_viewPager'");
    target.body_center_viewPager = finder.castView(view, R.id.body_center_viewPager, "field 'body_center_viewPager'");
  }

  /**
   * Clearing both fields drops the target's references to the layout's views.
   */
  @Override public void unbind(T target) {
    target.all_top_linearLayout = null;
    target.body_center_viewPager = null;
  }
}
