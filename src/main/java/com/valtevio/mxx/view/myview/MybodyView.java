/*
 * A view that draws a body outline bitmap with a labelled callout beside it. The constructor loads
 * the bitmap by calling initDraw with a null canvas; each onDraw call passes its canvas to the
 * same method. It draws the bitmap 20 px down, a short leader line from its right edge at about
 * one third of its height, and a rounded outline box sized to the measured text, with value
 * centred inside it.
 */
package com.valtevio.mxx.view.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.valtevio.mxx.R;

/**
 * 人体模型图
 */
public class MybodyView extends View {


    private Context context;
    private String value;
    private Bitmap bitmap;

    public MybodyView(Context context, String value) {
        super(context);
        this.context = context;
        this.value = value;
        initDraw(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initDraw(canvas);
    }

    private void initDraw(Canvas canvas) {
        if (canvas == null) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_ren_gay);
            // The cast requires the resource to be a bitmap drawable.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
            System.out.println(bitmap.getHeight());
        } else
        {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The 25 px size is used both to measure value and to draw it.
            paint.setTextSize(25);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            canvas.drawBitmap(bitmap,0, 20,paint);
            paint.setColor(context.getResources().getColor(R.color.green_10));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            canvas.drawLine(width + 3, height / 3 + 20, width + 33, height / 3 + 15, paint);
            Rect rect = new Rect();
            paint.getTextBounds(value, 0, value.length(), rect);
            int fontWidth = rect.width();
            int fontHeight = rect.height();
            // The box starts where the leader line ends and is the text width plus 17 px wide and
            // the text height plus 10 px tall.
            RectF rectF = new RectF(width + 33, height / 3, width + fontWidth + 50, height / 3 + fontHeight + 10);
            canvas.drawRoundRect(rectF, 3, 3, paint);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Centres the text vertically, e.g. a box from 100 to 130 with font top -25 and bottom
            // 6 gives (130 + 100 - 6 + 25) / 2 = 124.
            int baseLine = (int) ((rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
            // With centre alignment the x given to drawText is the middle of the text, so the
            // box's centerX centres it.
            paint.setTextAlign(Paint.Align.CENTER);

            canvas.drawText(value, rectF.centerX(), baseLine, paint);
        }

    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
