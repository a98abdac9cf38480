/*
 * Connects UpdateTopicUI to its layout with ButterKnife. bind finds the required views by id in
 * source, casts and assigns the image, header and intro fields, and routes clicks on the save and
 * change-image buttons to the target's clickView through DebouncingOnClickListener. unbind sets
 * the three fields to null.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;

public class UpdateTopicUI$$ViewBinder<T extends UpdateTopicUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_image, "field 'topic_image'");
    target.topic_image = finder.castView(view, R.id.topic_image, "field 'topic_image'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    view = finder.findRequiredView(source, R.id.topic_Intro, "field 'topic_Intro'");
    target.topic_Intro = finder.castView(view, R.id.topic_Intro, "field 'topic_Intro'");
    // These two buttons get listeners but no fields, so unbind leaves them untouched.
    view = finder.findRequiredView(source, R.id.update_topic, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_topic_image, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Clears only the field references; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.topic_image = null;
    target.all_top_linearLayout = null;
    target.topic_Intro = null;
  }
}
