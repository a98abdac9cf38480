/*
 * Binds the two LinearLayout fields of a BodyTestUI target. bind looks each view up by resource id
 * through the finder, which requires it to exist, then casts it and stores it on the target.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;

// Generated code from Butter Knife. Do not modify!
public class BodyTestUI$$ViewBinder<T extends BodyTestUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.scrollView_linear, "field 'scrollView_linear'");
    target.scrollView_linear = (LinearLayout) finder.castView(view, R.id.scrollView_linear, "field 'scrollView_linear'");
    view = (View) finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = (LinearLayout) finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
  }

  /**
   * Nulls both fields so the target stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.scrollView_linear = null;
    target.all_top_linearLayout = null;
  }
}
