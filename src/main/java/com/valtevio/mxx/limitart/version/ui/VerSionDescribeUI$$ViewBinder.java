/*
 * Binds VerSionDescribeUI's two text views from their layout ids. bind finds each view and casts
 * it into the matching field, and unbind clears both fields again.
 */
package com.valtevio.mxx.limitart.version.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class VerSionDescribeUI$$ViewBinder<T extends VerSionDescribeUI> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView needs the view to exist; the quoted field name is only used to describe
        // the failure.
        view = finder.findRequiredView(source, R.id.verSion_describe, "field 'verSion_describe'");
        target.verSion_describe = finder.castView(view, R.id.verSion_describe, "field 'verSion_describe'");
        view = finder.findRequiredView(source, R.id.verSionName, "field 'verSionName'");
        target.verSionName = finder.castView(view, R.id.verSionName, "field 'verSionName'");
    }

    /**
     * Nulling the fields lets the views be released once the target no longer uses them.
     */
    @Override
    public void unbind(T target) {
        target.verSion_describe = null;
        target.verSionName = null;
    }
}
