/*
 * Button that uses FontUtil.sTypeface and ignores performClick calls that come within
 * clickInterval milliseconds of the last accepted click.
 */
package com.valtevio.mxx.view.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.util.FontUtil;

public class IntervalButton extends Button {

    // 点击间隔，默认1秒
    private int clickInterval;

    /**
     * Skips the typeface and the attributes, so clickInterval stays 0 and no click is ever
     * ignored.
     */
    public IntervalButton(Context context) {
        super(context);
    }

    public IntervalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // 获得我们所定义的自定义样式属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IntervalButton);

        // Index 0 reads the first attribute declared in the IntervalButton styleable.
        clickInterval = a.getInt(0, 1000);

        a.recycle();
    }

    private void initView() {
        setTypeface(FontUtil.sTypeface);

    }

    private long lastClickTime;

    @Override
    public boolean performClick() {
        long now = System.currentTimeMillis();
        // With 1000 ms, a click at 5000 is accepted, one at 5600 is ignored, and one at 6000 is
        // accepted. Ignored clicks do not reset lastClickTime, and its starting value of 0 lets
        // the first click through.
        if (now - lastClickTime < clickInterval) {
            return false;
        } else {
            lastClickTime = now;
            return super.performClick();
        }
    }
}
