/*
 * Binds the search screen's views to the fields of a SearchUI target and wires up its click
 * handling. bind looks up each required view id in source through the Finder, casts it and stores
 * it on the target. The user, article and topic tabs and the cancel view each get a click listener
 * that forwards to target.clickView. unbind clears the stored fields, so bind must run before the
 * target uses them.
 */
package com.valtevio.mxx.limitart.search.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;

public class SearchUI$$ViewBinder<T extends SearchUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call is ButterKnife's required lookup, so a layout missing one of these
   * ids fails here instead of leaving a null field. The description string names the field and
   * method for that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_user, "field 'search_user' and method 'clickView'");
    target.search_user = finder.castView(view, R.id.search_user, "field 'search_user'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap on a tab does not run clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = finder.castView(view, R.id.search_content, "field 'search_content'");
    view = finder.findRequiredView(source, R.id.search_topic_lin, "field 'search_topic_lin'");
    target.search_topic_lin = finder.castView(view, R.id.search_topic_lin, "field 'search_topic_lin'");
    view = finder.findRequiredView(source, R.id.search_user_lin, "field 'search_user_lin'");
    target.search_user_lin = finder.castView(view, R.id.search_user_lin, "field 'search_user_lin'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.search_article, "field 'search_article' and method 'clickView'");
    target.search_article = finder.castView(view, R.id.search_article, "field 'search_article'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_article_lin, "field 'search_article_lin'");
    target.search_article_lin = finder.castView(view, R.id.search_article_lin, "field 'search_article_lin'");
    view = finder.findRequiredView(source, R.id.search_topic, "field 'search_topic' and method 'clickView'");
    target.search_topic = finder.castView(view, R.id.search_topic, "field 'search_topic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The cancel view only gets a listener and is not stored on the target, so unbind has no field
    // to clear for it.
    view = finder.findRequiredView(source, R.id.cancel, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Nulls the eight fields that bind assigned; the click listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.search_user = null;
    target.search_content = null;
    target.search_topic_lin = null;
    target.search_user_lin = null;
    target.viewPager = null;
    target.search_article = null;
    target.search_article_lin = null;
    target.search_topic = null;
  }
}
