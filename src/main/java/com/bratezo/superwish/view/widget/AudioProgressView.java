/*
 * Ring-shaped progress indicator that draws a stroked arc from the top of the view (-90 degrees),
 * sweeping clockwise by progress times 360 degrees. The colour and stroke width come from XML
 * attributes. The arc bounds are recomputed on each size change, inset by the padding and by half
 * the stroke width so the line stays inside the view.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.util.ScreenUtils;

public class AudioProgressView extends View {
    private static final int FULL_ANGLE = 360;
    private static final int START_ANGLE = -90;
    private Paint paint;
    private float progress = 0;
    private int color;
    private int strokeWidth;
    private RectF arcBounds;

    public AudioProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public AudioProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AudioProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {

        // With null attrs, color and strokeWidth keep their zero defaults when the paint is set
        // up.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    AttrStyleables.AudioProgressView);
            color = a.getColor(AttrStyleables.AudioProgressView_audioRimColor, 0xffffffff);
            strokeWidth = a.getDimensionPixelSize(AttrStyleables.AudioProgressView_audioRimWidth,
                    ScreenUtils.dpToPx(context, 2));
            a.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Progress at or near zero draws nothing at all.
        if (progress <= 0.0001) {
            return;
        }
        float sweepAngle = progress * FULL_ANGLE;
        // Truncates to whole degrees: progress 0.5 gives 180, and 0.999 gives 359 rather than
        // 359.64.
        int angle = (int) sweepAngle;
        // arcBounds is assigned in onSizeChanged, which runs once the view has a size.
        canvas.drawArc(arcBounds, START_ANGLE, angle, false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: with a 2px stroke and no padding on a 100x100 view, the bounds are (1,1) to
        // (99,99), so the 2px line just reaches each edge.
        arcBounds = new RectF(getPaddingLeft() + strokeWidth / 2,
                getPaddingTop() + strokeWidth / 2, w - getPaddingRight() - strokeWidth / 2, h
                        - getPaddingBottom() - strokeWidth / 2);
    }

    /**
     * Clamps the input to the range 0 to 1 and schedules a redraw; postInvalidate allows calls
     * from threads other than the UI thread.
     */
    public void setProgress(float progress) {
        // progress参数是按百分比的值

        if (progress < 0f) {
            this.progress = 0f;
        } else if (progress > 1f) {
            this.progress = 1f;
        } else {
            this.progress = progress;
        }
        postInvalidate();
    }

}
