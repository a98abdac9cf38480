/*
 * A horizontal picker strip, 80% of the screen wide, that shows seven equal slots and treats the
 * fourth slot as the selection. setItems copies the strings, pads offset blank entries onto each
 * end and builds one text view per entry. Every scroll change restyles the entry under the centre
 * slot. When a touch lifts, a polling task reads the scroll position every 50 ms until it stops
 * changing, then snaps to the nearest item boundary, updates selectedIndex and notifies the
 * OnWheelViewListener; setOffset must come before setItems for the padding to apply.
 */
package com.valtevio.mxx.view.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class MyScroview extends HorizontalScrollView {
    private Context context;
    private OnWheelViewListener onWheelViewListener;

    private int initialX;
    /**
     * Delay in milliseconds between two scroll-position checks in scrollerTask.
     */
    int newCheck = 50;
    /**
     * Width of one slot, one seventh of width; e.g. a 1080 px screen gives width 864 and itemwidth
     * 123.
     */
    private int itemwidth;
    private float height;
    private int offset;
    public Runnable scrollerTask;

    private int selectedIndex;

    List<String> items;
    private LinearLayout views;
    private int width;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getItemwidth() {
        return itemwidth;
    }

    public MyScroview(Context context) {
        super(context);
    }

    public MyScroview(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyScroview);
        // Width ignores layout attributes and is fixed to 80% of the screen; height is the
        // styleable attribute at index 1, defaulting to 20.
        width = (int) (SystemUtil.getScreenWidth(context) * 0.8);
        height = ta.getDimension(1, 20);
        ta.recycle();
        // init derives itemwidth from width, so width has to be set before this call.
        init(context);

    }

    private MyTextView createView(String item) {
        MyTextView tv = new MyTextView(context);
        // Each item takes exactly one slot width, so item i starts at scroll position i times
        // itemwidth.
        tv.setLayoutParams(new FrameLayout.LayoutParams(itemwidth, (int) height));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(item);
        tv.setBackgroundDrawable(null);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        int padding = dip2px(5);
        tv.setPadding(padding, padding, padding, padding);
        return tv;

    }

    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5 dp at density 2.75
        // gives 13.75 + 0.5, so 14.
        return (int) (dpValue * scale + 0.5f);
    }

    public int getOffset() {
        return offset;
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return onWheelViewListener;
    }

    private void init(Context context) {
        this.context = context;
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.HORIZONTAL);
        addView(views); // 添加到HorizontalScrollView中
        itemwidth = width / 7;
        scrollerTask = new Runnable() {
            public void run() {
                int newY = getScrollX();
                // The position has not changed since the previous check, so scrolling is treated
                // as finished.
                if (initialX - newY == 0) {

                    //  跟据它现在的位置，调整到一个特定的位置
                    final int divided = Math.round((float) initialX / (float) itemwidth);

                    post(new Runnable() {
                        @Override
                        public void run() {
                            smoothScrollTo(divided * itemwidth, 0);
                            // With itemwidth 123 and a stop at 300, round(2.44) gives 2, so the
                            // strip snaps to 246 and selectedIndex becomes 2 + offset, an index
                            // into the padded list; with offset 3 that is the entry
                            // refreshItemView highlights.
                            selectedIndex = divided + offset;
                            // 执行回调
                            onSeletedCallBack();
                        }
                    });
                } else {
                    // Still moving: store the new position as the baseline and check again after
                    // newCheck ms.
                    initialX = getScrollX();
                    MyScroview.this.postDelayed(scrollerTask, newCheck);
                }
            }
        };
    }

    private void initData() {
        // Old item views are dropped so repeated setItems calls do not stack up children.
        views.removeAllViews();
        for (String valus : items) {
            views.addView(createView(valus));
        }
        // Highlights the entry under the centre slot at scroll 0, which is index 3.
        refreshItemView(0);
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every scroll step, including the programmatic scrolls from snapping and
        // setSeletion.
        refreshItemView(l);
    }

    private void onSeletedCallBack() {
        if (null != onWheelViewListener) {
            onWheelViewListener.onSelected(selectedIndex,
                    items.get(selectedIndex));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Polling starts only on release; motion that continues after the finger lifts is
                // covered by the repeated checks.
                MyScroview.this.startScrollerTask();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void refreshItemView(int l) {
        int centreSlot = 3;
        // The scroll position is rounded to a slot and the centre slot added, e.g. itemwidth 123
        // and l = 200 give divided 1 and remainder 77, which is over 61, so position is 5.
        int position = l / itemwidth + centreSlot;
        int remainder = l % itemwidth;
        int divided = l / itemwidth;
        if (remainder == 0) {
            position = divided + centreSlot;
        } else {
            if (remainder > itemwidth / 2) {
                position = divided + centreSlot + 1;
            }

        }

        int childSize = views.getChildCount();
        for (int i = 0; i < childSize; i++) {
            MyTextView itemView = (MyTextView) views.getChildAt(i);
            if (null == itemView) {
                // Returning here stops the loop and leaves the remaining children unstyled.
                return;
            }
            if (position == i) {
                // The centre entry is drawn at 15 sp in blue and all others at 13 sp in grey.
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                itemView.setTextColor(Color.parseColor("#0288ce"));
            } else {
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                itemView.setTextColor(Color.parseColor("#bbbbbb"));
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void setBackground(Drawable background) {
        // The background passed in is not used; instead the seven slots are painted, with the
        // centre slot (itemwidth*3 to *4) in white_20 and the three slots on each side in gay_10.
        Drawable drawable2 = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                Paint paint = new Paint();
                paint.setColor(context.getResources().getColor(R.color.white_20));
                canvas.drawRect(itemwidth * 3, 0, itemwidth * 4
                        , height
                        , paint);
                paint.setColor(context.getResources().getColor(R.color.gay_10));
                canvas.drawRect(0, 0, itemwidth * 3, height, paint);
                canvas.drawRect(itemwidth * 4, 0, itemwidth * 7, height, paint);
            }

            @Override
            public void setAlpha(int i) {

            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {

            }

            @Override
            public int getOpacity() {
                return 0;
            }
        };
        super.setBackground(drawable2);
    }

    public void setItems(List<String> list) {
        // The cast needs the parent to be a LinearLayout; the size is forced to the strip's width
        // and height and the weight cleared so the parent does not stretch it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) height;
        layoutParams.weight = 0;
        setLayoutParams(layoutParams);

        if (null == items) {
            items = new ArrayList<String>();
        }
        items.clear();
        items.addAll(list);

        // 前面和后面各补充 offset 个空项
        for (int i = 0; i < offset; i++) {
            // Each pass puts one blank at the front and one at the end, e.g. offset 3 and [A, B]
            // give three blanks, A, B, then three blanks.
            items.add(0, "");
            items.add("");
        }

        initData();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    public void setSeletion(final int position) {
        // Stored as given, without adding offset and without notifying the listener.
        selectedIndex = position;
        MyScroview.this.post(new Runnable() {
            @Override
            public void run() {
                // Scroll position p places padded entry p + 3 under the centre slot; the scroll is
                // posted to run on a later pass of the UI message queue.
                MyScroview.this.scrollTo(position * itemwidth, 0);
            }
        });
    }

    private void startScrollerTask() {
        // Baseline that the first check in scrollerTask compares against.
        initialX = getScrollX();
        MyScroview.this.postDelayed(scrollerTask, newCheck);
    }
}
