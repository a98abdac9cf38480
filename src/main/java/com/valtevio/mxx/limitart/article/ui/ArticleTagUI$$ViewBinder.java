/*
 * Binds the views that ArticleTagUI reads as fields and routes taps on the tag and share controls
 * to its clickView method. bind looks up each id in the source, casts it and stores it on the
 * target. Five ids (addTag and the four sharp_* ids) also get a debouncing click listener that
 * passes the tapped view on to clickView, and clickView tells them apart by view id. unbind clears
 * only the stored fields, so it must run after bind.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.LableViewPager;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class ArticleTagUI$$ViewBinder<T extends com.valtevio.mxx.limitart.article.ui.ArticleTagUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field or method in its description
   * string if the id is missing from the source. The cast fails if the view has another type. So a
   * layout without any one of these ids cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tagValue, "field 'tagValue'");
    target.tagValue = (MyEditText) finder.castView(view, R.id.tagValue, "field 'tagValue'");
    view = finder.findRequiredView(source, R.id.wb_select, "field 'wb_select'");
    target.wb_select = (ImageView) finder.castView(view, R.id.wb_select, "field 'wb_select'");
    view = finder.findRequiredView(source, R.id.weixin_select, "field 'weixin_select'");
    target.weixin_select = (ImageView) finder.castView(view, R.id.weixin_select, "field 'weixin_select'");
    view = finder.findRequiredView(source, R.id.pengyouquan_select, "field 'pengyouquan_select'");
    target.pengyouquan_select = (ImageView) finder.castView(view, R.id.pengyouquan_select, "field 'pengyouquan_select'");
    view = finder.findRequiredView(source, R.id.qq_select, "field 'qq_select'");
    target.qq_select = (ImageView) finder.castView(view, R.id.qq_select, "field 'qq_select'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = (MyTextView) finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.tag_linear, "field 'tag_linear'");
    target.tag_linear = (LableViewPager) finder.castView(view, R.id.tag_linear, "field 'tag_linear'");
    // addTag is the only id bound both to a field and to the click method, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.addTag, "field 'addTag' and method 'clickView'");
    target.addTag = (MyTextView) finder.castView(view, R.id.addTag, "field 'addTag'");
    // DebouncingOnClickListener drops a tap that arrives too soon after the one before, so a fast
    // double tap runs clickView only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = (LinearLayout) finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    // The four sharp_* ids are used only for clicks and never stored, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.sharp_qq, "method 'clickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sharp_pengyouquan, "method 'clickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sharp_wb, "method 'clickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sharp_wx, "method 'clickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickView(p0);
        }
      });
  }

  /**
   * Only the nine fields set in bind are nulled; the click listeners attached in bind stay on
   * their views.
   */
  @Override public void unbind(T target) {
    target.tagValue = null;
    target.wb_select = null;
    target.weixin_select = null;
    target.pengyouquan_select = null;
    target.qq_select = null;
    target.right = null;
    target.tag_linear = null;
    target.addTag = null;
    target.all_top_linearLayout = null;
  }
}
