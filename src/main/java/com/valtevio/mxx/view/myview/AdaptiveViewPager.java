package com.valtevio.mxx.view.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;

/**
 * ViewPager whose height moves between per-page heights while swiping. setArray must be called
 * before any scroll, because the listener reads array.
 */
public class AdaptiveViewPager extends ViewPager {

    private int selected = 0; // 当前position
    private int dir = 0; // 滑动方向
    private int nextPos = 0; // 下一个position
    private int startHeight; // 动画高度起点
    private OnPageChangeListener listener;

    private SparseIntArray array; // 存储各item高度到position的map

    public AdaptiveViewPager(Context context) {
        this(context, null);
    }

    public AdaptiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    private void initView() {
        listener = new OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Direction is fixed at the first nonzero offset of a swipe, and taken again if the
                // drag crosses back past the starting page. An offset of 0.5 or
                // more means the previous page is coming in, since position has already dropped by
                // one. Anything lower means the next page.
                if (positionOffset != 0 && (dir == 1 && position != nextPos - 1
                        || dir == -1 && position != nextPos)) { // 越过起点反向
                    dir = 0;
                }
                if (dir == 0 && positionOffset != 0) {
                    if (positionOffset >= 0.5) { // 右一个
                        dir = -1;
                        nextPos = selected - 1;
                    } else { // 左一个
                        dir = 1;
                        nextPos = selected + 1;
                    }
                }
                if (dir != 0) { // 若并非拉回初态
                    // Assumes array keys are exactly the positions 0..size-1.
                    if (nextPos >= 0 && nextPos < array.size()) { // 若下一个不越界
                        // Example: startHeight 400, next page 600, dir 1 and offset 0.25 give 400
                        // + 0.25 * 200 = 450. For dir -1 the factor is 1 - offset, because the
                        // offset falls from 1 toward 0.
                        double total = array.get(nextPos) - startHeight; // 总共需要变化的高度
                        double change = 0.0; // 这个offset对应的变化值
                        switch (dir) {
                            case 1: // 指向左一个
                                change = positionOffset * total;
                                break;
                            case -1: // 指向右一个
                                change = (1 - positionOffset) * total;
                                break;
                        }
                        if (positionOffset == 0) { // 若回到初始态
                            getLayoutParams().height = array.get(selected);
                        } else { // 若滑动中
                            getLayoutParams().height = (int) (startHeight + change);
                        }
                        requestLayout();
                    }
                    // An offset of 0 marks a settled page. The baseline resets to the selected
                    // page's height and the direction clears for the next swipe.
                    if (positionOffset == 0) { // 若回到初始态
                        startHeight = array.get(selected);
                        dir = 0;
                    }
                } // 若本就是初态，不处理

            }

            @Override
            public void onPageSelected(int position) {
                // 页面选择响应函数
                selected = position;
                // A position missing from the array reads as 0 from SparseIntArray.
                getLayoutParams().height = array.get(selected);

            }
        };
        addOnPageChangeListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }


    /**
     * 传入各view高度Array并执行绑定操作
     *
     * @param array
     */
    public void setArray(SparseIntArray array) {
        // Keys must be page positions. The starting height is taken from the currently selected
        // page.
        this.array = array;
        startHeight = this.array.get(selected);
        getLayoutParams().height = startHeight;
    }
}
