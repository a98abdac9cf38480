/*
 * Connects BodyResultUI to its layout. bind finds five required views by id, casts them and stores
 * them in the target's fields. It also attaches click listeners to the r_text and sure views, and
 * both forward to the target's clickView. unbind clears the five fields again.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;

public class BodyResultUI$$ViewBinder<T extends com.valtevio.mxx.limitart.user.ui.BodyResultUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder,final T target,Object source){

    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.body_value, "field 'body_value'");
    target.body_value = (GridView) finder.castView(view, R.id.body_value, "field 'body_value'");
    view = finder.findRequiredView(source, R.id.body_xin, "field 'body_xin'");
    target.body_xin = (LinearLayout) finder.castView(view, R.id.body_xin, "field 'body_xin'");
    view = finder.findRequiredView(source, R.id.body_background, "field 'body_background'");
    target.body_background = (RelativeLayout) finder.castView(view, R.id.body_background, "field 'body_background'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = (LinearLayout) finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    // The r_text and sure views are looked up only to attach listeners, and no field keeps them,
    // which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.r_text, "method 'clickView'");
    // DebouncingOnClickListener filters rapid repeated clicks, and clickView then tells the two
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on their views; only the five field references are set to null.
   */
  @Override public void unbind(T target){
    target.image = null;
    target.body_value = null;
    target.body_xin = null;
    target.body_background = null;
    target.all_top_linearLayout = null;
  }
}
