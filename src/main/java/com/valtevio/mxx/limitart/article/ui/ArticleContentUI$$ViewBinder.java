/*
 * Binds the four view fields of an ArticleContentUI from a view source and wires the topic
 * selector's click to the target's clickView method; unbind clears the same four fields. bind must
 * run before the target reads any of these fields.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class ArticleContentUI$$ViewBinder<T extends com.valtevio.mxx.limitart.article.ui.ArticleContentUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.articleimage, "field 'articleimage'");
    target.articleimage = (LinearLayout) finder.castView(view, R.id.articleimage, "field 'articleimage'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = (LinearLayout) finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.articleContent, "field 'articleContent'");
    target.articleContent = (MyEditText) finder.castView(view, R.id.articleContent, "field 'articleContent'");
    // The description names both the field and clickView because this one view serves both, so a
    // failed lookup's message covers each use.
    view = finder.findRequiredView(source, R.id.selectPublic_type, "field 'selectPublic_type' and method 'clickView'");
    target.selectPublic_type = (MyTextView) finder.castView(view, R.id.selectPublic_type, "field 'selectPublic_type'");
    // The debouncing listener filters out rapid repeated taps before they reach clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.articleimage = null;
    target.all_top_linearLayout = null;
    target.articleContent = null;
    target.selectPublic_type = null;
  }
}
