/*
 * Scroller that ignores the duration callers ask for and runs every scroll over one duration,
 * which setmDuration can change.
 */
package com.valtevio.mxx.view.myview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scrolls always last mDuration ms; set into a ViewPager to fix its page speed.
 */
public class FixedSpeedScroller extends Scroller {

    /**
     * In milliseconds.
     */
    private int mDuration = 250;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setmDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration passed in, such as the one a ViewPager derives from distance and velocity,
        // is dropped here, so every scroll lasts mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
