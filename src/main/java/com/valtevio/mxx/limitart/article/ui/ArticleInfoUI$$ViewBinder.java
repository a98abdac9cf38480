/*
 * Wires the six layout views that ArticleInfoUI uses to its package-visible fields, and later
 * clears them. bind looks up each view by id in the source and casts it to the field's declared
 * type. unbind nulls the same six fields, so the target no longer holds the screen's views.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.AdaptiveViewPager;

public class ArticleInfoUI$$ViewBinder<T extends ArticleInfoUI> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source, so a layout missing any of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
        target.all_top_linearLayout = finder.castView(view, R.id.all_top_linearLayout, "field 'all_top_linearLayout'");
        view = finder.findRequiredView(source, R.id.imageinfo, "field 'imageinfo'");
        target.imageinfo = finder.castView(view, R.id.imageinfo, "field 'imageinfo'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.down, "field 'down'");
        target.down = finder.castView(view, R.id.down, "field 'down'");
        view = finder.findRequiredView(source, R.id.allimage, "field 'allimage'");
        target.allimage = finder.castView(view, R.id.allimage, "field 'allimage'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the views themselves are left as they are.
        target.scrollView = null;
        target.all_top_linearLayout = null;
        target.imageinfo = null;
        target.viewpager = null;
        target.down = null;
        target.allimage = null;
    }
}
