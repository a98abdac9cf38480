/*
 * Draws a white dot with text labels stacked above, beside and below it, each joined to the dot by
 * short line segments, and lets the user drag, tap or long-press it. Each onDraw measures the
 * labels, then draws while working out the view's own width and height, then places the view with
 * layout() at locationX/locationY, so the list must be set before the first draw. direction picks
 * whether the labels extend to the right of the dot (1) or to its left (0). Touches go to a
 * PointListener: drags move the view, exact taps report the dot or the label under the finger, and
 * a held press reports a long press through a Handler-posted runnable.
 */
package com.valtevio.mxx.view.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.valtevio.mxx.view.util.SystemUtil;

import java.util.HashMap;
import java.util.List;

public class MypointView extends View {

    private Context context;
    private Paint paint;
    // 绘制的方向
    private int direction;
    // 用于避免滑动与长点击事件冲突
    private Handler mHandler;
    //  菜单出现的时间间隔
    private  long mZoomSpeed = 1500;
    /**
     * Dot radius in pixels (3dp); most offsets below are built from it.
     */
    private int radius;
    /**
     * Counts runnable runs since the last ACTION_DOWN; reset to 0 there.
     */
    private int index;
    private long lastTime;
    //  选择框距离左上顶点的坐标
    private int locationX;
    private int locationY;
    // 左上顶点坐标
    private int startLeft, startTop;
    // 绘制线的数量
    private int drawLine;
    //  第一个点的坐标
    private float fristX, fristY;
    // 扩大的点击区域
    private RectF pointRect = new RectF();
    /**
     * x of the dot's centre inside this view, set on every draw from direction.
     */
    private int cricleWidth;
    private int outCricleRadius;
    // 中心点高度值
    private int centerHeight;
    // 布局宽
    private int drawWidth;
    // 布局高
    private int drawHeight;
    // 父视图宽,父视图高度
    private int parentWidth, parentHeight;
    // 是否是用户长点击操作
    private boolean isonlong;
    // 是否要移动改变位置
    private boolean isMove = true;
    // 字最大宽度值
    private int MaxFontWidth;
    // 每个字体的大小
    private SparseArray<Integer> fontSizeArray = new SparseArray<>();
    // 线点击区域数组
    private SparseArray<RectF> linearRectList = new SparseArray<>();
    // 字体点击区域
    private HashMap<RectF, String> singleFont = new HashMap<>();
    // 字体的高度值
    private int fontHeight;
    // 外圆点的扩大值，中间点的高度
    private int extendWidth, fontLinspacing, brokenHeight;
    private float radiusTotal = 0.0F, speed = 10.0F;
    /**
     * Kept only so the draw helpers called from onDraw can reach the current canvas.
     */
    private Canvas canvas;
    private PointListener pointListener;
    private int fontSize;
    /**
     * Labels to draw; null until setList, and onDraw reads its size.
     */
    private List<String> list;

    /**
     * Runs on ACTION_DOWN with index 0. onLongDown fires only on the second run, mZoomSpeed after
     * the press. Later runs keep re-posting until ACTION_MOVE, ACTION_UP or ACTION_CANCEL clears isonlong, or the
     * listener is null.
     */
    private final Runnable mRunnable = new Runnable() {
        public void run() {
            if (isonlong) {
                if (pointListener != null) {
                    if (index == 1) {
                        pointListener.onLongDown();
                        mHandler.removeCallbacks(mRunnable);
                    }
                    index = index + 1;
                    mHandler.postDelayed(this, mZoomSpeed);
                }
            }
        }
    };

    public MypointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor runs initView, which creates the handler and paint and converts the
     * dp/sp sizes to pixels.
     */
    public MypointView(Context context, int locationX, int locationY, int parentHeight) {
        this(context, null);
        this.context = context;
        this.locationX = locationX;
        this.locationY = locationY;
        this.parentHeight = parentHeight;
        initView();
    }

    private void initView() {
        mHandler = new Handler();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        radius = SystemUtil.dip2px(context, 3f);
        extendWidth = SystemUtil.dip2px(context, 10f);
        brokenHeight = SystemUtil.dip2px(context, 20f);
        fontSize = SystemUtil.sp2px(context, 12f);
        fontLinspacing = SystemUtil.dip2px(context, 2f);
        parentWidth = SystemUtil.getScreenWidth(context);
        paint.setTextSize(fontSize);
        // isMove is still its initial true here, so a direction is always chosen: with a 1080px
        // screen and locationX 400, 1080 > 800 gives 1 and the labels extend right.
        if (isMove) {
            if (parentWidth > locationX * 2) {
                direction = 1;
            } else {
                direction = 0;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        countFontMaxWidthSize();
        drawPoint();
        setLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Ignores the bounds the parent passes and keeps the position set by setLayout, so a
        // parent layout pass does not move the view back.
        super.onLayout(changed, startLeft, startTop, startLeft + drawWidth, startTop + drawHeight);
    }

    /**
     * Both branches put the dot centre at locationX + radius: with radius 9, drawWidth 200 and
     * locationX 500, direction 0 gives startLeft 318 and a dot at 318 + 200 - 9 = 509, as
     * direction 1 gives 500 + 9. Clamping startLeft to 0 breaks that match near the left edge.
     */
    public void setLayout() {
        if (direction == 0) {
            startLeft = locationX - drawWidth + radius * 2;
            if (startLeft < 0) {
                startLeft = 0;
            }
            startTop = locationY;
            layout(startLeft, startTop, startLeft + drawWidth, startTop + drawHeight);
        } else {
            startLeft = locationX;
            startTop = locationY;
            layout(startLeft, startTop, startLeft + drawWidth, startTop + drawHeight);
        }
    }

    /***
     * 画外环圆
     */
    private void drawOutCicle() {
        long currentTime = System.currentTimeMillis();
        long del = currentTime - lastTime;
        lastTime = currentTime;
        if (radiusTotal >= radius * 2) {
            radiusTotal = radius;
        }
        radiusTotal = radiusTotal + speed * (del / 1000f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cricleWidth, centerHeight, radiusTotal, paint);
    }

    /***
     * 画图
     */
    private void drawPoint() {
        paint.setStyle(Paint.Style.FILL);
        int diameterRadius = radius * 2;
        // isDouble is true for an odd count; that middle label sits level with the dot, getSize
        // labels go above it and the rest go below. With 3 labels, getSize is 1 and centerIndex is
        // 1; with 1 label, getSize is 0 and the height is just two font heights plus the dot.
        int size = list.size();
        boolean isDouble = false;
        int getSize = size / 2;
        int centerIndex = 0;
        if (size % 2 != 0) {
            isDouble = true;
            centerIndex = getSize;
        }
        centerHeight = 0;
        // Wide enough for the longest label's line: radius + MaxFontWidth + extendWidth.
        drawWidth = extendWidth + MaxFontWidth + radius;
        drawHeight = 0;
        if (isDouble) {
            if (getSize == 0) {
                drawHeight = fontHeight + diameterRadius + fontHeight;
            } else {
                drawHeight = fontLinspacing + diameterRadius + fontHeight + brokenHeight * (size - 1);
            }
        } else {
            drawHeight = fontLinspacing + diameterRadius + brokenHeight + brokenHeight * size;
        }
        centerHeight = drawHeight / 2;
        // Pulls the view up so its bottom stays inside the parent; the new locationY is used by
        // setLayout after this draw.
        if (locationY + drawHeight > parentHeight) {
            locationY = parentHeight - drawHeight;
        }
        cricleWidth = radius;
        if (direction == 0) {
            cricleWidth = drawWidth - radius;
        }
        canvas.drawCircle(cricleWidth, centerHeight, radius, paint);    // 中心点圆圈
        // 设置中心点的矩形
        pointRect.top = centerHeight - radius;
        pointRect.bottom = centerHeight + radius;
        pointRect.right = diameterRadius;
        pointRect.left = 0;
        if (direction == 0) {
            pointRect.right = drawWidth;
            pointRect.left = drawWidth - diameterRadius;
        }
        // Cleared so label rectangles from earlier draws cannot catch taps.
        singleFont.clear();
        int left = 0, top = 0, bottom = 0, startleft = 0, stopright = 0;
        // 循环每个文字
        for (int j = 0; j < size; j++) {
            RectF rectF = new RectF();
            linearRectList.put(j, rectF);
            Integer fontsize = fontSizeArray.get(j);
            // End x of this label's horizontal line for direction 1: past the dot, the label width
            // and the extra margin.
            int xxx = radius + fontsize + extendWidth;
            top = 0;
            bottom = 0;
            startleft = radius;
            stopright = xxx;
            left = radius + extendWidth / 2;
            // Mirrors the line and text positions so they run leftwards from the dot at the right
            // edge.
            if (direction == 0) {
                startleft = drawWidth - radius;
                stopright = startleft - (xxx - radius);
                left = drawWidth - xxx + (extendWidth / 2);
            }
            // Labels above the dot: row j has its line at y = brokenHeight·j + fontHeight +
            // fontLinspacing and its text baseline fontLinspacing above it; for j = 0 the line is
            // at fontHeight + fontLinspacing.
            if (j < getSize) {
                top = brokenHeight * j + fontHeight + fontLinspacing;
                bottom = top + brokenHeight;
                RectF rectfont = new RectF();
                rectfont.bottom = top - fontLinspacing;
                rectfont.top = top - fontLinspacing - fontHeight;
                rectfont.left = left;
                // startleft and stopright swap order with direction, so max takes the far end of
                // the line either way.
                rectfont.right = Math.max(stopright, startleft);
                singleFont.put(rectfont, list.get(j));
                canvas.drawText(list.get(j), left, top - fontLinspacing, paint);     // 字体
                canvas.drawLine(startleft, top, stopright, top, paint);   // 箭头线
                // 防误差设置
                rectF.top = top - fontSize;
                rectF.bottom = top;
            } else if (isDouble && j == centerIndex) {
                startleft = diameterRadius;
                if (direction == 0) {
                    startleft = drawWidth - diameterRadius;
                } else {
                    left = left + radius;
                }
                RectF rectfont = new RectF();
                rectfont.bottom = centerHeight - fontLinspacing;
                rectfont.top = centerHeight - fontLinspacing - fontHeight;
                rectfont.left = left;
                rectfont.right = Math.max(stopright, startleft);
                singleFont.put(rectfont, list.get(j));
                canvas.drawText(list.get(j), left, centerHeight - fontLinspacing, paint);    // 字体
                canvas.drawLine(startleft, centerHeight, stopright, centerHeight, paint);   // 箭头线
            } else {
                // Labels below the dot; with an odd count the index is shifted down by one to skip
                // the middle label, so with 3 labels j = 2 uses k = 1.
                int k = j;
                if (isDouble) {
                    k = j - 1;
                    top = brokenHeight * k + diameterRadius;
                } else {
                    top = brokenHeight * k + fontHeight + diameterRadius;
                }
                bottom = top + brokenHeight;
                RectF rectfont = new RectF();
                rectfont.bottom = bottom - fontLinspacing;
                rectfont.top = bottom - fontLinspacing - fontHeight;
                rectfont.left = left;
                rectfont.right = Math.max(stopright, startleft);
                singleFont.put(rectfont, list.get(j));
                canvas.drawText(list.get(j), left, bottom - fontLinspacing, paint);   // 字体
                canvas.drawLine(startleft, bottom, stopright, bottom, paint);   // 箭头线
                // 防误差设置
                rectF.top = bottom - fontSize;
                rectF.bottom = bottom;
            }
            // Vertical connector between this row's top and bottom at the line's dot-side end.
            canvas.drawLine(startleft, top, startleft, bottom, paint); // 中间线
            rectF.left = left;
            rectF.right = xxx;
        }
    }

    // 获取最大的字体宽度和高度  Rect(l, t, r, b)表示xy轴的坐标，左上和右下
    private void countFontMaxWidthSize() {
        // Widths get 2px of padding; MaxFontWidth is never reset, so it keeps the largest width
        // seen on any draw, and fontHeight ends up as the last label's height.
        Rect rectFont = new Rect();
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i);
            paint.getTextBounds(string, 0, string.length(), rectFont);
            int width = rectFont.width() + 2;
            fontSizeArray.put(i, width);
            if (width > MaxFontWidth) {
                MaxFontWidth = width;
            }
            fontHeight = rectFont.height() + 2;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 请求禁止父方法不拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // View-local coordinates; the view moves with the finger, so later MOVE positions
                // are compared against this grab point.
                fristX = event.getX();
                fristY = event.getY();
                isonlong = true;
                index = 0;
                mHandler.post(mRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                isonlong = false;
                mHandler.removeCallbacks(mRunnable);
                if (isMove) {
                    // 手指移动的相对坐标，避免原地移动
                    int changeX = (int) (event.getX() - fristX);
                    int changeY = (int) (event.getY() - fristY);
                    // A move is applied only if the whole view stays strictly inside the parent
                    // width and height, otherwise that step is dropped.
                    if ((getLeft() + changeX) > 0 && (getRight() + changeX) < parentWidth
                            && (getTop() + changeY) > 0 && (getBottom() + changeY) < parentHeight) {
                        locationX = locationX + changeX;
                        locationY = locationY + changeY;
                        setLayout();
                        if (pointListener != null) {
                            pointListener.moveAction();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isonlong = false;
                mHandler.removeCallbacks(mRunnable);
                break;
            case MotionEvent.ACTION_UP:
                isonlong = false;
                mHandler.removeCallbacks(mRunnable);
                // Counts as a tap only when the finger lifts at exactly the press coordinates; any
                // drift gives no callback.
                if (pointListener != null && event.getX() == fristX && event.getY() == fristY) {
                    if (pointRect.contains(fristX, fristY)) {
                        pointListener.pointOndown();
                    } else {
                        String str = "";
                        // If several label rectangles contain the point, the last one in HashMap
                        // order wins; if none does, an empty string is passed.
                        for (RectF rectF : singleFont.keySet()) {
                            if (rectF.contains(fristX, fristY)) {
                                str = singleFont.get(rectF);
                            }
                        }
                        pointListener.OtherOndown(str);
                    }
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public PointListener getPointListener() {
        return pointListener;
    }

    public void setPointListener(PointListener pointListener) {
        this.pointListener = pointListener;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isMove() {
        return isMove;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    public int getDrawLine() {
        return drawLine;
    }

    public void setDrawLine(int drawLine) {
        this.drawLine = drawLine;
    }

    public int getOutCricleRadius() {
        return outCricleRadius;
    }

    public void setOutCricleRadius(int outCricleRadius) {
        this.outCricleRadius = outCricleRadius;
    }

    public interface PointListener {
        void pointOndown();   // 圆点点击

        void OtherOndown(String str);    // 其他地方点击

        void moveAction();    // 移动

        void onLongDown(); // 长按
    }
}
