/*
 * Connects the topic screen's layout to its fields and click handler. Each layout id is looked up
 * as a required view and cast to its field's type. The "more followed" label and three other
 * buttons are wired to one shared click method. Unbinding clears every field that binding set, so
 * the screen holds no views afterwards.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class ArticleTopicUI$$ViewBinder<T extends ArticleTopicUI> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings are used only in the error ButterKnife raises when an id is absent or
   * the cast fails, so a layout without any of these ids fails here rather than later with a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_linear, "field 'hot_linear'");
    target.hot_linear = (LinearLayout) finder.castView(view, R.id.hot_linear, "field 'hot_linear'");
    view = finder.findRequiredView(source, R.id.connced_linear, "field 'connced_linear'");
    target.connced_linear = (LinearLayout) finder.castView(view, R.id.connced_linear, "field 'connced_linear'");
    view = finder.findRequiredView(source, R.id.recommend_linear, "field 'recommend_linear'");
    target.recommend_linear = (LinearLayout) finder.castView(view, R.id.recommend_linear, "field 'recommend_linear'");
    view = finder.findRequiredView(source, R.id.connced_topic, "field 'connced_topic'");
    target.connced_topic = (LinearLayout) finder.castView(view, R.id.connced_topic, "field 'connced_topic'");
    view = finder.findRequiredView(source, R.id.more_connced, "field 'more_connced' and method 'clickView'");
    target.more_connced = (MyTextView) finder.castView(view, R.id.more_connced, "field 'more_connced'");
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // handled, so a double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The next three ids have no field; they are bound only so that clicks reach the same shared
    // handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.add_topic, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search__code, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_hotTopic, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the five views kept as fields are cleared; the click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.hot_linear = null;
    target.connced_linear = null;
    target.recommend_linear = null;
    target.connced_topic = null;
    target.more_connced = null;
  }
}
