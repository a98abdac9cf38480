/*
 * Binds the advice screen's two views into an AdviseUI: bind looks up each id in the source, fails
 * if it is missing, casts the view and stores it in the target's field.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;

public class AdviseUI$$ViewBinder<T extends com.valtevio.mxx.limitart.user.ui.AdviseUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder,final T target,Object source){

    View view;
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = (LinearLayout) finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.advise, "field 'advise'");
    target.advise = (MyEditText) finder.castView(view, R.id.advise, "field 'advise'");
  }

  /**
   * Only the two field references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target){
    target.all_top_linearLayout = null;
    target.advise = null;
  }
}
