/*
 * Connects the fields and click handling of a PublicTopicUI target to the views found in source
 * through the ButterKnife finder. Each view is looked up with findRequiredView, so an id missing
 * from the layout fails during bind rather than leaving a null field. Taps on public_topic and
 * addPhoto both go to the target's clickView, and unbind clears the same five fields that bind
 * sets.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class PublicTopicUI$$ViewBinder<T extends com.valtevio.mxx.limitart.article.ui.PublicTopicUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.topic_introduce, "field 'topic_introduce'");
    target.topic_introduce = (MyEditText) finder.castView(view, R.id.topic_introduce, "field 'topic_introduce'");
    view = (View) finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = (LinearLayout) finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    // The description names both the field and the method because this one view fills a field and
    // also receives the click listener.
    view = (View) finder.findRequiredView(source, R.id.public_topic, "field 'public_topic' and method 'clickView'");
    target.public_topic = (MyTextView) finder.castView(view, R.id.public_topic, "field 'public_topic'");
    // The debouncing listener drops a tap that comes right after another one, so a double tap
    // cannot run clickView twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.addPhoto, "field 'addPhoto' and method 'clickView'");
    target.addPhoto = (ImageView) finder.castView(view, R.id.addPhoto, "field 'addPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.topic_name, "field 'topic_name'");
    target.topic_name = (MyEditText) finder.castView(view, R.id.topic_name, "field 'topic_name'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.topic_introduce = null;
    target.all_top_linearLayout = null;
    target.public_topic = null;
    target.addPhoto = null;
    target.topic_name = null;
  }
}
