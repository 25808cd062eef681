/*
 * Image span that centres its drawable vertically within a line of text. getSize widens the line's
 * font metrics around the drawable's height, and draw places the drawable midway between the
 * line's top and bottom.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.util.ScreenUtils;

public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalCenterImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public VerticalCenterImageSpan(Drawable d) {
        super(d);
    }

    /**
     * 重写draw方法,因为我们想让图片在textView里面垂直居中.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int nOffset = 0;

        // When the line's bottom differs from the canvas height, an extra 4 dp is taken out of the
        // gap, which moves the image 2 dp up.
        if (canvas.getHeight() != bottom) {
            nOffset = ScreenUtils.dpToPx(SuperwishApplication.getAppContext(), 4);
        }

        Drawable b = getDrawable();
        // Saving and restoring keeps the translation from carrying over to later drawing on the
        // same canvas.
        canvas.save();
        // /使图片居中对齐
        int transY = (bottom - top - b.getBounds().bottom - nOffset) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // Metrics are adjusted only when the layout asks for them; e.g. drawable 40 high and font
        // 32 high give centerY 20 - 8 = 12 and ascent -20 - 8 = -28, so the line spans 40,
        // matching the drawable.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2 - fontHeight / 4;
            fm.ascent = -drHeight / 2 - fontHeight / 4;
            fm.descent = centerY;
            fm.top = fm.ascent;
            fm.bottom = centerY;
        }

        // The width is the drawable's right bound, which equals its width when its left bound is
        // 0.
        return rect.right;
    }
}
