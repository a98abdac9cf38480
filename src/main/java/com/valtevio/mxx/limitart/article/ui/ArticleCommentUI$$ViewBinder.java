/*
 * Binds the layout views of an ArticleCommentUI onto its package-visible fields and wires click
 * handling, using the Finder passed in by ButterKnife. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. The send button and the add-image view
 * both send clicks to the target's clickView through a debouncing listener. unbind nulls the five
 * field references, so the target must not touch them afterwards.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;

public class ArticleCommentUI$$ViewBinder<T extends ArticleCommentUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentEditText, "field 'commentEditText'");
    target.commentEditText = finder.castView(view, R.id.commentEditText, "field 'commentEditText'");
    // The send view is fetched once and used twice: it is stored in a field and also given the
    // click listener.
    view = finder.findRequiredView(source, R.id.commentsend, "field 'commentsend' and method 'clickView'");
    target.commentsend = finder.castView(view, R.id.commentsend, "field 'commentsend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.commertimage_lin, "field 'commertimage_lin'");
    target.commertimage_lin = finder.castView(view, R.id.commertimage_lin, "field 'commertimage_lin'");
    // The add-image view has no field on the target, so it is only looked up to attach the click
    // listener.
    view = finder.findRequiredView(source, R.id.addImage, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.commentEditText = null;
    target.commentsend = null;
    target.all_top_linearLayout = null;
    target.listView = null;
    target.commertimage_lin = null;
  }
}
