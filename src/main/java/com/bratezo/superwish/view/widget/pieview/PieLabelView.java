/*
 * Draws a text view's content rotated about its own centre by an angle in degrees, set by its pie
 * button layout.
 */
package com.bratezo.superwish.view.widget.pieview;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/**
 * Text shown on a slice, turned by the degrees the pie gives it.
 */
public class PieLabelView extends TextView {
    final PieButtonLayout layout;
    private int degrees;

    public PieLabelView(PieButtonLayout layout, Context context) {
        super(context);
        this.layout = layout;
    }

    /**
     * Takes effect on the next draw of the label; setting it here does not request one.
     */
    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair keeps the rotation from reaching whatever is drawn on this
        // canvas afterwards.
        canvas.save();
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
