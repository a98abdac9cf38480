/*
 * Wires the ArticleAttrUI screen to its layout. bind looks up each view by id in source and stores
 * the five attribute edit fields and the title bar layout in the target. It routes clicks from
 * those five fields and from the complete and cancel buttons to the single target.clickView
 * method. Each listener is a ButterKnife DebouncingOnClickListener, so rapid repeated clicks are
 * dropped before they reach clickView. unbind clears the stored fields after bind has run.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;

public class ArticleAttrUI$$ViewBinder<T extends com.valtevio.mxx.limitart.article.ui.ArticleAttrUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id bound
    // here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.pop, "field 'pop' and method 'clickView'");
    target.pop = finder.castView(view, R.id.pop, "field 'pop'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price' and method 'clickView'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.color, "field 'color' and method 'clickView'");
    target.color = finder.castView(view, R.id.color, "field 'color'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.brand, "field 'brand' and method 'clickView'");
    target.brand = finder.castView(view, R.id.brand, "field 'brand'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single, "field 'single' and method 'clickView'");
    target.single = finder.castView(view, R.id.single, "field 'single'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The title bar layout is only stored, with no click listener, because ArticleAttrUI.init
    // needs it to build its title.
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    // complete and cancel are not kept in fields; they are found only to attach the click handler,
    // and clickView tells them apart by view id.
    view = finder.findRequiredView(source, R.id.complete, "method 'clickView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'clickView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the six fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.pop = null;
    target.price = null;
    target.color = null;
    target.brand = null;
    target.single = null;
    target.all_top_linearLayout = null;
  }
}
