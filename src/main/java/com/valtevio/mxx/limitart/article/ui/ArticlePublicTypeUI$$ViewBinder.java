/*
 * Wires ArticlePublicTypeUI's two LinearLayout fields to their views by resource id through
 * ButterKnife's Finder, casting each view to the field's type, and sets both fields back to null
 * on unbind so the target stops holding the views.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;

public class ArticlePublicTypeUI$$ViewBinder<T extends ArticlePublicTypeUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so binding fails if the layout lacks either id; the string argument
   * names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tyle_linearLayout, "field 'tyle_linearLayout'");
    target.tyle_linearLayout = finder.castView(view, R.id.tyle_linearLayout, "field 'tyle_linearLayout'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
  }

  @Override public void unbind(T target) {
    target.tyle_linearLayout = null;
    target.all_top_linearLayout = null;
  }
}
