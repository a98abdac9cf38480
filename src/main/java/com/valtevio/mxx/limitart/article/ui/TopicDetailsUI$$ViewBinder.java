/*
 * Wires TopicDetailsUI to its layout through ButterKnife. bind looks up each required view by id
 * in source, casts it to the target field's type and stores it; unbind clears those fields again.
 * Three views, the two tab labels and the camera button, send their clicks to the target's
 * clickView through DebouncingOnClickListener.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class TopicDetailsUI$$ViewBinder<T extends TopicDetailsUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so each
    // of these views must exist in the layout. The target's fields are package-private so this
    // class can assign them.
    view = finder.findRequiredView(source, R.id.new_selected, "field 'new_selected'");
    target.new_selected = finder.castView(view, R.id.new_selected, "field 'new_selected'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pop_article, "field 'pop_article' and method 'clickView'");
    target.pop_article = finder.castView(view, R.id.pop_article, "field 'pop_article'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pop_selected, "field 'pop_selected'");
    target.pop_selected = finder.castView(view, R.id.pop_selected, "field 'pop_selected'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.new_article, "field 'new_article' and method 'clickView'");
    target.new_article = finder.castView(view, R.id.new_article, "field 'new_article'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The camera button only gets a click handler and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.opencamera, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the field references are set to null; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.new_selected = null;
    target.viewPager = null;
    target.pop_article = null;
    target.pop_selected = null;
    target.all_top_linearLayout = null;
    target.new_article = null;
  }
}
