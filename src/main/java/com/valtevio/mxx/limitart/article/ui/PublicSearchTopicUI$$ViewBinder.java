/*
 * Binds a PublicSearchTopicUI target. bind finds the search box, the list and the add button by ID
 * and casts them into the target's fields. It also gives the cancel view a debouncing click
 * listener that forwards taps to target.clickView. unbind nulls the three fields but leaves the
 * cancel listener in place.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;

public class PublicSearchTopicUI$$ViewBinder<T extends PublicSearchTopicUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = finder.castView(view, R.id.search_content, "field 'search_content'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.add_topic, "field 'add_topic'");
    target.add_topic = finder.<ImageView>castView(view, R.id.add_topic, "field 'add_topic'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'clickView'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls clickView only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickView(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.search_content = null;
    target.listView = null;
    target.add_topic = null;
  }
}
