/*
 * A ViewPager that keeps the index of the page currently selected and reports a tap to its
 * ScrollListener. The page-change listener added at construction stores each newly selected
 * position. The touch handler records the x where a finger goes down, and if the finger lifts at
 * exactly the same x it calls onNone before ViewPager handles the event as usual.
 * setScrollListener needs to be called before such a release, since onNone is called on the
 * listener directly.
 */
package com.valtevio.mxx.view.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valtevio.mxx.view.util.SystemUtil;

public class MyAdvertisementViewPager extends ViewPager {
    private int screenWidth;
    private float startX;
    private float endX;
    private float startY;
    private int selectedIndex;
    private ScrollListener scrollListener;
    private int childCount;
    private boolean isScrool=true;

    public MyAdvertisementViewPager(Context context) {
        super(context);
        initView(context);
    }

    public MyAdvertisementViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        screenWidth = SystemUtil.getScreenWidth(context);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only this callback updates selectedIndex, so it always holds the last page
                // ViewPager reported as selected.
                selectedIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only the x of the press is kept, so vertical movement plays no part in deciding
                // whether a release counts as a tap.
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                endX = event.getX();
                // 按下与抬起位置相同视为点击
                if (startX == endX) {
                    // Float equality is exact: a finger that drifts even a fraction of a pixel
                    // between press and release is not reported as a tap.
                    scrollListener.onNone();
                }
                break;
        }
        // Every event still goes to ViewPager, so a tap also reaches the normal paging logic and
        // the return value is ViewPager's own.
        return super.onTouchEvent(event);
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public interface ScrollListener {
        void onRight(boolean flag);

        void onLeft(boolean flag);

        void onNone();
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
