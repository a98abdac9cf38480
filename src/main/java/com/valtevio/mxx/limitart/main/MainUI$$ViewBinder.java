/*
 * Binds the main screen's views and bottom-tab click handlers onto a MainUI instance, and clears
 * those references again. The finder resolves each ID against the source object and casts the
 * result to the field's type. The four bottom tab containers are wired to the target's viewClick
 * method. bind must run before MainUI touches any of these fields, and unbind reverses only the
 * field assignments.
 */
package com.valtevio.mxx.limitart.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.NosrocllView;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class MainUI$$ViewBinder<T extends MainUI> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, the view is looked up in source, cast to the field's declared type and stored
   * on target. The quoted string names the field or method in the error raised when a lookup or
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null, so every ID bound here must
    // exist in the layout that source holds.
    view = finder.findRequiredView(source, R.id.dynamic_text, "field 'dynamic_text'");
    target.dynamic_text = finder.castView(view, R.id.dynamic_text, "field 'dynamic_text'");
    view = finder.findRequiredView(source, R.id.find_image, "field 'find_image'");
    target.find_image = finder.castView(view, R.id.find_image, "field 'find_image'");
    view = finder.findRequiredView(source, R.id.opencamera, "field 'opencamera'");
    target.opencamera = finder.castView(view, R.id.opencamera, "field 'opencamera'");
    view = finder.findRequiredView(source, R.id.find_text, "field 'find_text'");
    target.find_text = finder.castView(view, R.id.find_text, "field 'find_text'");
    view = finder.findRequiredView(source, R.id.app_bottom, "field 'app_bottom'");
    target.app_bottom = finder.castView(view, R.id.app_bottom, "field 'app_bottom'");
    view = finder.findRequiredView(source, R.id.close_activity, "field 'close_activity'");
    target.close_activity = finder.castView(view, R.id.close_activity, "field 'close_activity'");
    view = finder.findRequiredView(source, R.id.cd_text, "field 'cd_text'");
    target.cd_text = finder.castView(view, R.id.cd_text, "field 'cd_text'");
    view = finder.findRequiredView(source, R.id.cd_image, "field 'cd_image'");
    target.cd_image = finder.castView(view, R.id.cd_image, "field 'cd_image'");
    view = finder.findRequiredView(source, R.id.dynamic_image, "field 'dynamic_image'");
    target.dynamic_image = finder.castView(view, R.id.dynamic_image, "field 'dynamic_image'");
    view = finder.findRequiredView(source, R.id.my_text, "field 'my_text'");
    target.my_text = finder.castView(view, R.id.my_text, "field 'my_text'");
    view = finder.findRequiredView(source, R.id.activityLinear, "field 'activityLinear'");
    target.activityLinear = finder.castView(view, R.id.activityLinear, "field 'activityLinear'");
    view = finder.findRequiredView(source, R.id.mainViewPager, "field 'mainViewPager'");
    target.mainViewPager = finder.castView(view, R.id.mainViewPager, "field 'mainViewPager'");
    view = finder.findRequiredView(source, R.id.topic_name, "field 'topic_name'");
    target.topic_name = finder.castView(view, R.id.topic_name, "field 'topic_name'");
    view = finder.findRequiredView(source, R.id.my_image, "field 'my_image'");
    target.my_image = finder.castView(view, R.id.my_image, "field 'my_image'");
    // All four tab containers route to the same viewClick. DebouncingOnClickListener ignores a
    // click that arrives while an earlier click is still being debounced, so a quick double tap
    // runs the handler once. The clicked view is passed on so that viewClick can read its tag.
    view = finder.findRequiredView(source, R.id.bottomone, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomtwo, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomthree, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomfour, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Nulls the fourteen view fields so target stops referencing the views. The click listeners
   * attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.dynamic_text = null;
    target.find_image = null;
    target.opencamera = null;
    target.find_text = null;
    target.app_bottom = null;
    target.close_activity = null;
    target.cd_text = null;
    target.cd_image = null;
    target.dynamic_image = null;
    target.my_text = null;
    target.activityLinear = null;
    target.mainViewPager = null;
    target.topic_name = null;
    target.my_image = null;
  }
}
