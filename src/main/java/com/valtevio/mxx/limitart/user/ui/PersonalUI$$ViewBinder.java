/*
 * ButterKnife binder for PersonalUI: bind finds the required R.id.main_listview view in source,
 * casts it to the RefreshListView field main_listview and stores it there; unbind sets that field
 * back to null so the screen no longer holds the list view.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;

public class PersonalUI$$ViewBinder<T extends PersonalUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_listview, "field 'main_listview'");
    target.main_listview = finder.castView(view, R.id.main_listview, "field 'main_listview'");
  }

  @Override public void unbind(T target) {
    target.main_listview = null;
  }
}
