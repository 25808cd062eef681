/*
 * Draws a round image with an optional border ring. The constructor reads the ring's width and
 * colour from the view attributes once, with the colour defaulting to opaque black. onDraw then
 * paints the ring over whatever CircularImage has already drawn.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.bratezo.superwish.AttrStyleables;

/**
 * Round head icon: CircularImage's oval mask with a ring of border_width in border_color around
 * it (no ring when border_width is 0).
 */
public class CircleImageView extends CircularImage {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.CircleImageView);
        borderWidth = a.getDimensionPixelSize(AttrStyleables.CircleImageView_border_width, 0);
        borderPaint.setColor(a.getColor(AttrStyleables.CircleImageView_border_color, 0xFF000000));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so the radius is inset by half the stroke width to
            // keep the whole ring inside the view. For a 100x80 px view with a 4 px border, the
            // radius is (80-4)/2 = 38, and the ring spans 36 to 40 px from the centre.
            float radius = (Math.min(getWidth(), getHeight()) - borderWidth) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
        }
    }
}
