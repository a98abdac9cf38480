package com.valtevio.mxx.limitart.user.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;

/**
 * Connects seven layout views to SystemUI's fields and routes clicks on three views to its
 * clickView method. bind casts each required view into its field. For updateVersion, verSionLin
 * and logOut it sets a listener that forwards the clicked view to clickView. unbind clears the
 * seven fields.
 */
public class SystemUI$$ViewBinder<T extends com.valtevio.mxx.limitart.user.ui.SystemUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // updateVersion is both a field and a click target, so this one view gets the field cast and a
    // listener.
    view = finder.findRequiredView(source, R.id.updateVersion, "field 'updateVersion' and method 'clickView'");
    target.updateVersion = finder.castView(view, R.id.updateVersion, "field 'updateVersion'"); 
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // moved past the first one, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verSionName, "field 'verSionName'");
    target.verSionName = finder.castView(view, R.id.verSionName, "field 'verSionName'"); 
    view = finder.findRequiredView(source, R.id.push_adapter, "field 'push_adapter'");
    target.push_adapter = finder.castView(view, R.id.push_adapter, "field 'push_adapter'"); 
    view = finder.findRequiredView(source, R.id.newName, "field 'newName'");
    target.newName = finder.castView(view, R.id.newName, "field 'newName'"); 
    view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
    target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'"); 
    view = finder.findRequiredView(source, R.id.systemnew, "field 'systemnew'");
    target.systemnew = finder.castView(view, R.id.systemnew, "field 'systemnew'"); 
    view = finder.findRequiredView(source, R.id.verIntroduce, "field 'verIntroduce'");
    target.verIntroduce = finder.castView(view, R.id.verIntroduce, "field 'verIntroduce'"); 
    // verSionLin and logOut have no field, so they only get a listener; clickView tells the three
    // apart by view id.
    view = finder.findRequiredView(source, R.id.verSionLin, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logOut, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.updateVersion = null;
    target.verSionName = null;
    target.push_adapter = null;
    target.newName = null;
    target.all_top_linearLayout = null;
    target.systemnew = null;
    target.verIntroduce = null;
  }
}
