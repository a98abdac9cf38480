/*
 * Binds WelcomeUI's image and countdown views and routes clicks on the image to viewClick. unbind
 * clears both view fields.
 */
package com.valtevio.mxx.limitart.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class WelcomeUI$$ViewBinder<T extends WelcomeUI> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This lookup serves both the field and the click method, as the message text says.
        view = finder.findRequiredView(source, R.id.welcomeImage, "field 'welcomeImage' and method 'viewClick'");
        target.welcomeImage = finder.castView(view, R.id.welcomeImage, "field 'welcomeImage'");
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a burst
        // of taps calls viewClick once. gotoMainActivity's finishing check also guards against
        // later calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.countDown, "field 'countDown'");
        target.countDown = finder.castView(view, R.id.countDown, "field 'countDown'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listener stays on the view.
        target.welcomeImage = null;
        target.countDown = null;
    }
}
