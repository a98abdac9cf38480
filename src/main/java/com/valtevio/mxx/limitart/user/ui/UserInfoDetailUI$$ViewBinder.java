/*
 * Connects UserInfoDetailUI to its layout. bind looks up three required views by id and stores
 * them in the target's fields, and sends clicks on user_det_all and esc_activity to
 * target.viewClick. unbind clears those fields again.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;

public class UserInfoDetailUI$$ViewBinder<T extends UserInfoDetailUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_info_lin, "field 'user_info_lin'");
    target.user_info_lin = finder.castView(view, R.id.user_info_lin, "field 'user_info_lin'");
    view = finder.findRequiredView(source, R.id.user_det_all, "field 'user_det_all' and method 'viewClick'");
    target.user_det_all = finder.castView(view, R.id.user_det_all, "field 'user_det_all'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so viewClick
    // runs once for a rapid burst of taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.viewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    // esc_activity is looked up only to attach the click handler; no field keeps it.
    view = finder.findRequiredView(source, R.id.esc_activity, "method 'viewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.viewClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.user_info_lin = null;
    target.user_det_all = null;
    target.all_top_linearLayout = null;
  }
}
