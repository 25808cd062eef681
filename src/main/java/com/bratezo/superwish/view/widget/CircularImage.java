/*
 * Image masked to a shape chosen by getType(): 1 gives an oval filling the view, 0 a rectangle,
 * and any other value a diamond through the midpoints of the edges. createMask draws that shape in
 * black on a bitmap the size of the view. When touch feedback is enabled, pressing the image draws
 * a translucent black circle over it until the finger lifts or the gesture is cancelled.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CircularImage extends MaskedImage {

    private static final String TAG = "CircularImage";
    private boolean pressed; // 判断是否点击图片
    private boolean touchEnabled = false; // 标识是否给图片增加点击事件

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap createMask() {
        // The mask takes the view's current size, so it can only be built after layout; a zero
        // width or height makes createBitmap throw.
        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);

        // These hold the full width and height, not a centre; the diamond below uses half of each.
        float xCenter = getWidth();
        float yCenter = getHeight();
        if (getType() == 1) {
            // oval
            canvas = new Canvas(mask);
            canvas.drawOval(new RectF(0, 0, xCenter, yCenter), paint);
        } else if (getType() == 0) {
            // rectangle
            canvas = new Canvas(mask);
            canvas.drawRect(new RectF(0, 0, xCenter, yCenter), paint);
        } else {
            // diamond
            canvas = new Canvas(mask);
            paint.setStrokeWidth(3);
            Path path = new Path();
            // Diamond vertices run top middle, right middle, bottom middle, left middle; on a
            // 100x60 view they are (50,0), (100,30), (50,60) and (0,30).
            path.moveTo(xCenter / 2, 0);
            path.lineTo(xCenter, yCenter / 2);
            path.lineTo(xCenter / 2, yCenter);
            path.lineTo(0, yCenter / 2);
            path.close();
            canvas.drawPath(path, paint);
        }
        return mask;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pressed) {
            Paint pressPaint = new Paint();
            pressPaint.setStyle(Paint.Style.FILL);
            pressPaint.setAntiAlias(true); // 设置画笔的锯齿效果
            // Alpha 100 out of 255 darkens the image without hiding it; the circle is centred,
            // with a radius of half the view's width.
            pressPaint.setARGB(100, 0, 0, 0);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2,
                    pressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While touch is disabled, pressed is never set; in either case the event goes to the
        // superclass and its result is returned.
        if (touchEnabled) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                invalidate();
                break;
            default:
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setEnableTouch(boolean enable) {
        this.touchEnabled = enable;
    }

}
