package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The progress wheel of the college screens. It is ProgressWheelNoBg, which already reads the
 * ProgressWheel attribute set, under the calls those screens use.
 */
public class ProgressWheel extends ProgressWheelNoBg {

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * degrees is the sweep of the bar (360 is full); animate grows the bar from 0 to it.
     */
    public void setProgress(int degrees, boolean animate) {
        setAngle(degrees, animate);
    }

    /**
     * Replays the fill animation; not View.startAnimation(Animation).
     */
    public void startAnimation() {
        startSpinning();
    }
}
