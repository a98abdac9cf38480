/*
 * Binds the three layout views that ArticleShorCommentUI needs: the comment bar container, the top
 * bar and the list. bind finds each view by id in the source, casts it to its field's type and
 * stores it. unbind sets the same three fields back to null so the screen no longer holds them.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;

public class ArticleShorCommentUI$$ViewBinder<T extends ArticleShorCommentUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is missing from the layout.
    view = finder.findRequiredView(source, R.id.comment_domn, "field 'comment_domn'");
    target.comment_domn = finder.castView(view, R.id.comment_domn, "field 'comment_domn'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.comment_domn = null;
    target.all_top_linearLayout = null;
    target.listView = null;
  }
}
