/*
 * Connects a WhUI to its layout. Each view is found by resource id in source, four are cast into
 * the target's fields, and seven get click listeners that all call target.clickView with the
 * clicked view. bind has to run before WhUI reads those fields in initView, and unbind clears the
 * same four fields afterwards.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.MyScroview;

public class WhUI$$ViewBinder<T extends WhUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // body_next is both a field and a click target, so one lookup serves both the cast and the
    // listener. The description text names both uses for the error raised when the id is absent.
    view = (View) finder.findRequiredView(source, R.id.body_next, "field 'body_next' and method 'clickView'");
    target.body_next = (IntervalButton) finder.castView(view, R.id.body_next, "field 'body_next'");
    // Each debouncing listener forwards to the single clickView, which tells the buttons apart by
    // view id. A tap that arrives right after another is dropped rather than forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.height_scroView, "field 'height_scroView'");
    target.height_scroView = (MyScroview) finder.castView(view, R.id.height_scroView, "field 'height_scroView'");
    view = (View) finder.findRequiredView(source, R.id.width_scroView, "field 'width_scroView'");
    target.width_scroView = (MyScroview) finder.castView(view, R.id.width_scroView, "field 'width_scroView'");
    view = (View) finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = (LinearLayout) finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    // From here on the views get a listener only and no field, so WhUI can reach them only through
    // the view passed to clickView.
    view = (View) finder.findRequiredView(source, R.id.bodyTest, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.body_esc, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.height_left, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.height_rgiht, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.width_left, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.width_right, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the four field references are cleared; the listeners set in bind stay on their views and
   * still point at the target.
   */
  @Override public void unbind(T target) {
    target.body_next = null;
    target.height_scroView = null;
    target.width_scroView = null;
    target.all_top_linearLayout = null;
  }
}
