/*
 * Binds ArticlePicUI's counter text and pager to its fields, and routes clicks on the back view to
 * its click method through a DebouncingOnClickListener, which ignores clicks that arrive in quick
 * succession. unbind nulls the two fields; the back listener stays on its view.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class ArticlePicUI$$ViewBinder<T extends ArticlePicUI> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.numTotal, "field 'numTotal'");
        target.numTotal = finder.castView(view, R.id.numTotal, "field 'numTotal'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        // The back view is needed only for its listener, so it is looked up but never stored.
        view = finder.findRequiredView(source, R.id.back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.numTotal = null;
        target.viewPager = null;
    }
}
