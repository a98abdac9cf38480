/*
 * Looks up five views in the source by id, stores each on the matching field of the target screen,
 * and wires the two tab labels so their taps reach the target's clickView. Each lookup goes
 * through findRequiredView, so a layout without one of these ids fails during bind. unbind clears
 * the same five fields.
 */
package com.valtevio.mxx.limitart.dynamics.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class DynamicsUI$$ViewBinder<T extends DynamicsUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_dynamics_lin, "field 'notice_dynamics_lin'");
    target.notice_dynamics_lin = finder.castView(view, R.id.notice_dynamics_lin, "field 'notice_dynamics_lin'");
    // The description names both the field and the click method, because this one view fills a
    // field and also drives clickView.
    view = finder.findRequiredView(source, R.id.notice, "field 'notice' and method 'clickView'");
    target.notice = finder.castView(view, R.id.notice, "field 'notice'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a quick double tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_dynamics, "field 'notice_dynamics' and method 'clickView'");
    target.notice_dynamics = finder.castView(view, R.id.notice_dynamics, "field 'notice_dynamics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_lin, "field 'notice_lin'");
    target.notice_lin = finder.castView(view, R.id.notice_lin, "field 'notice_lin'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Nulls every field that bind set, so the target holds no view references after its layout goes
   * away.
   */
  @Override public void unbind(T target) {
    target.notice_dynamics_lin = null;
    target.notice = null;
    target.notice_dynamics = null;
    target.notice_lin = null;
    target.viewPager = null;
  }
}
