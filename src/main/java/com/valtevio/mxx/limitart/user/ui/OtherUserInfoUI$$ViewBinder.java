/*
 * Binds the two views that OtherUserInfoUI declares with @Bind. bind looks each one up by id in
 * the source, casts it and stores it on the target, and unbind sets both fields back to null.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;

public class OtherUserInfoUI$$ViewBinder<T extends com.valtevio.mxx.limitart.user.ui.OtherUserInfoUI> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain both ids.
    view = (View) finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (MyTextView) finder.castView(view, R.id.textView, "field 'textView'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (RefreshListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.listView = null;
  }
}
