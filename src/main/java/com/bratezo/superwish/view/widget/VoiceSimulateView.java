/*
 * Draws two filled, translucent concentric circles whose sizes grow with a voice level of 1 to 5
 * and shrink by a phase value. A ValueAnimator with PulseEvaluator and PulseUpdateListener repeats
 * every 750 ms and runs only while the view is visible. setVoiceLevle clamps the level and
 * requests a redraw.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bratezo.superwish.R;

public class VoiceSimulateView extends View {

    public static final int LEVEL_COUNT = 5;

    private float minScale = 0.94f;

    private float maxScale = 1f;

    /**
     * This class never assigns phase; onDraw subtracts it, in units of the radius, from both
     * circle scales.
     */
    float phase;

    private float outerMaxScale = 0.8023f;

    private float outerMinScale = 0.6766f;

    private int level = 1;

    private Paint paint;

    private ValueAnimator animator;

    private PointF center;

    private int radius;

    private float baseScale = 1;

    private static final float STEP_RATIO = 0.05f;

    public VoiceSimulateView(Context context) {
        super(context);
        init(context, null);
    }

    public VoiceSimulateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VoiceSimulateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * With a single object value the output is left to PulseEvaluator; a repeat count of -1 is
     * infinite, and each cycle restarts from the beginning.
     */
    private void initAnimator() {
        animator = new ValueAnimator();
        animator.setDuration(750);
        animator.setObjectValues(0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);

        animator.setEvaluator(new PulseEvaluator(this));
        animator.addUpdateListener(new PulseUpdateListener(this));
    }

    private void startAnimation() {
        if (animator != null) {
            animator.start();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.voice_simulate_color));

        initAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Center and radius are computed on the first draw with a positive size; the radius is
        // then kept, so a later resize doesn't change it.
        if (center == null || center.x <= 0) {
            center = new PointF(getWidth() / 2, getHeight() / 2);
        }

        if (radius <= 0) {
            radius = Math.min(getWidth(), getHeight()) / 2;
        }

        paint.setAlpha(20);

        // The scale runs from 0.94 to 1.0: level 1 gives 0.952 and level 5 gives 1.0. In a 200 px
        // square view the radius is 100, so phase 0 gives r1 = 95.2 px.
        float minscale1 = minScale + (maxScale - minScale) * level / LEVEL_COUNT;

        float r1 = minscale1*radius - radius * phase;

        canvas.drawCircle(center.x, center.y, r1, paint);

        // setAlpha changes only the alpha of the paint's color. This circle scales from 0.6766 to
        // 0.8023, so level 1 gives about 0.7018, or 70.2 px at radius 100.
        paint.setAlpha(30);
        float minScale2 = outerMinScale + (outerMaxScale-outerMinScale)*level/LEVEL_COUNT;
        float radius2 = radius * (minScale2 - phase);
        canvas.drawCircle(center.x, center.y,radius2, paint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * VoiceRecorderView shows and hides this view around recording, which starts and stops the
     * animator here.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    /**
     * Levels below 1 become 1 and levels above LEVEL_COUNT become 5; postInvalidate lets this be
     * called off the UI thread.
     */
    public void setVoiceLevle(int level) {
        if (level < 1) {
            this.level = 1;
        } else if (level > LEVEL_COUNT) {
            this.level = LEVEL_COUNT;
        } else {
            this.level = level;
        }

        postInvalidate();
    }

}
