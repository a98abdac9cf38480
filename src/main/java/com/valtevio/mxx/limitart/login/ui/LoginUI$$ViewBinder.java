/*
 * Connects a LoginUI to its inflated views. bind looks up each required view by resource id
 * through the ButterKnife Finder and casts three of them into the target's fields. It also routes
 * clicks on four views to target.sdkLogin, passing along the clicked view. unbind clears the same
 * three fields. bind must run before the target reads those fields. findRequiredView and castView
 * report a missing or wrongly typed view using the description string passed with each call.
 */
package com.valtevio.mxx.limitart.login.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class LoginUI$$ViewBinder<T extends com.valtevio.mxx.limitart.login.ui.LoginUI> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logbackGround, "field 'logbackGround'");
    target.logbackGround = finder.<ImageView>castView(view, R.id.logbackGround, "field 'logbackGround'");
    view = finder.findRequiredView(source, R.id.logname, "field 'logname'");
    target.logname = finder.<MyEditText>castView(view, R.id.logname, "field 'logname'");
    // forgetPassword is both a field and a click target, so this one lookup serves both the cast
    // and the listener below. Its description names both uses.
    view = finder.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'sdkLogin'");
    target.forgetPassword = finder.<MyTextView>castView(view, R.id.forgetPassword, "field 'forgetPassword'");
    // DebouncingOnClickListener ignores clicks until its posted re-enable runs, so a fast double
    // tap reaches sdkLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sdkLogin(p0);
      }
    });
    // The three provider buttons are not stored in fields; only listeners are attached to them.
    // Each listener passes the clicked view so sdkLogin can switch on its id.
    view = finder.findRequiredView(source, R.id.login_WX, "method 'sdkLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sdkLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_QQ, "method 'sdkLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sdkLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_WB, "method 'sdkLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sdkLogin(p0);
      }
    });
  }

  /**
   * Clears only the fields that bind assigned; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.logbackGround = null;
    target.logname = null;
    target.forgetPassword = null;
  }
}
