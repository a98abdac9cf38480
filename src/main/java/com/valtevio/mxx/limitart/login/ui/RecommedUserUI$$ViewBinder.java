/*
 * Fills RecommedUserUI's all_top_linearLayout, gridView and action_sure fields by resource id, and
 * each lookup requires the view to exist and to have the field's type. unbind nulls the same three
 * fields. No click handlers are attached here; RecommedUserUI sets its own listeners in initView.
 */
package com.valtevio.mxx.limitart.login.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class RecommedUserUI$$ViewBinder<T extends com.valtevio.mxx.limitart.login.ui.RecommedUserUI> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.<LinearLayout>castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.<GridView>castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.action_sure, "field 'action_sure'");
    target.action_sure = finder.<MyTextView>castView(view, R.id.action_sure, "field 'action_sure'");
  }

  @Override
  public void unbind(T target) {
    target.all_top_linearLayout = null;
    target.gridView = null;
    target.action_sure = null;
  }
}
