/*
 * Connects UserSafeUI to its layout. bind stores the required all_top_linearLayout and
 * safe_linearLayout views in the target's fields, and unbind sets both fields to null.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;

public class UserSafeUI$$ViewBinder<T extends UserSafeUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.safe_linearLayout, "field 'safe_linearLayout'");
    target.safe_linearLayout = finder.castView(view, R.id.safe_linearLayout, "field 'safe_linearLayout'");
  }

  /**
   * Only the two field references are dropped; the views themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    target.all_top_linearLayout = null;
    target.safe_linearLayout = null;
  }
}
