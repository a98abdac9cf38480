/*
 * Connects the search screen's fields and click handling to its inflated layout. bind finds six
 * views by id, casts each into the target's field, and sends clicks on search_user, search_arcle
 * and cancel to the target's clickView; unbind clears the six fields again.
 */
package com.valtevio.mxx.limitart.search.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.MyGridView;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;

/**
 * T is bounded by SearchUserUI, so the binder can set its package-visible fields and call
 * clickView directly.
 */
public class SearchUserUI$$ViewBinder<T extends SearchUserUI> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_image, "field 'search_image'");
    target.search_image = finder.castView(view, R.id.search_image, "field 'search_image'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The same found view is both stored in the field and given the click listener, so the field
    // and the handler refer to one widget.
    view = finder.findRequiredView(source, R.id.search_user, "field 'search_user' and method 'clickView'");
    target.search_user = finder.castView(view, R.id.search_user, "field 'search_user'");
    // DebouncingOnClickListener drops a click that follows too closely on one it has just passed
    // on, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = finder.castView(view, R.id.search_content, "field 'search_content'");
    view = finder.findRequiredView(source, R.id.search_arcle, "field 'search_arcle' and method 'clickView'");
    target.search_arcle = finder.castView(view, R.id.search_arcle, "field 'search_arcle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // cancel has no field and only gets a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cancel, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the listeners attached in bind stay on the views.
    target.search_image = null;
    target.listView = null;
    target.search_user = null;
    target.gridView = null;
    target.search_content = null;
    target.search_arcle = null;
  }
}
