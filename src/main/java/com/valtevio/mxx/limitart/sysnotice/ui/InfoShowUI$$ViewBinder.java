/*
 * Connects InfoShowUI's body text view and top bar layout. bind finds each required view by id and
 * assigns it straight into the target's non-private field. unbind clears both fields to null so
 * the views are no longer held.
 */
package com.valtevio.mxx.limitart.sysnotice.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class InfoShowUI$$ViewBinder<T extends InfoShowUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_TextView, "field 'all_TextView'");
    // The cast uses MyTextView, matching the field's declared type.
    target.all_TextView = finder.<MyTextView>castView(view, R.id.all_TextView, "field 'all_TextView'");
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.<LinearLayout>castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
  }

  @Override public void unbind(T target) {
    target.all_TextView = null;
    target.all_top_linearLayout = null;
  }
}
