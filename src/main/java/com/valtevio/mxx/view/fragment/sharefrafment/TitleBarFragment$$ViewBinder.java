/*
 * Binds the three top-bar LinearLayouts of a TitleBarFragment by id. findRequiredView is used for
 * each one, so a missing id fails at bind time with the field name in the message. unbind sets all
 * three back to null, matching the ButterKnife bind and unbind calls in TitleBarFragment.
 */
package com.valtevio.mxx.view.fragment.sharefrafment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;

public class TitleBarFragment$$ViewBinder<T extends TitleBarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topbar_center, "field 'topbar_center'");
        target.topbar_center = finder.castView(view, R.id.topbar_center, "field 'topbar_center'");
        view = finder.findRequiredView(source, R.id.topbar_rgiht, "field 'topbar_rgiht'");
        target.topbar_rgiht = finder.castView(view, R.id.topbar_rgiht, "field 'topbar_rgiht'");
        view = finder.findRequiredView(source, R.id.topbar_left, "field 'topbar_left'");
        target.topbar_left = finder.castView(view, R.id.topbar_left, "field 'topbar_left'");
    }

    /**
     * Clearing the fields stops the fragment from holding the old views after its view is
     * destroyed.
     */
    @Override
    public void unbind(T target) {
        target.topbar_center = null;
        target.topbar_rgiht = null;
        target.topbar_left = null;
    }
}
