/*
 * Clock animation driving two child hand views that are looked up by id after inflation.
 * startAnimation turns both hands in linear rotations that restart forever, the minute hand once
 * per second and the hour hand once every 12 seconds. setProgress instead sets both angles
 * directly from a value between 0 and 1, and stopAnimation cancels the running set. The hands must
 * be bound in onFinishInflate before any of these methods is called.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.AppLog;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Clock whose hands spin while the animation runs.
 */
public class ClockAnimView extends FrameLayout {
    private static final String TAG = "ClockAnimView";
    private static final long HOUR_PERIOD_MS = 12 * 1 * 1000; // hour hand: one turn
                                                              // every 12 seconds
    private static final long MINUTE_PERIOD_MS = 1 * 1000; // minute hand: one turn
                                                           // every second
    private View hourHand;
    private View minuteHand;
    private AnimatorSet animatorSet;

    public ClockAnimView(Context context) {
        super(context);
    }

    public ClockAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private ObjectAnimator createSpinAnimator(View view, long duration) {
        // The hand is set to 0 before its 0-to-360 animator starts, so every turn begins upright.
        ViewHelper.setRotation(view, 0);
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view,
                "rotation", new float[] { 0, 360 });
        rotationAnimator.setDuration(duration);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        return rotationAnimator;
    }

    private void bindViews() {
        hourHand = findViewById(R.id.clock_hour);
        minuteHand = findViewById(R.id.clock_minite);
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        AppLog.logInfo(TAG, "startAnim");
        // Cancelling the previous set keeps two sets from driving the same hands; the new
        // animators then restart both hands from 0.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        ObjectAnimator hourAnimal = createSpinAnimator(hourHand,
                HOUR_PERIOD_MS);
        ObjectAnimator miniteAnimal = createSpinAnimator(minuteHand,
                MINUTE_PERIOD_MS);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(hourAnimal, miniteAnimal);
        animatorSet.start();
    }

    /**
     * 设置动画进度
     * 
     * @param progress 0~1
     */
    public void setProgress(float progress){
        // The minute hand turns by 360 times progress and the hour hand by a twelfth of that, so
        // progress 0.5 gives 180 and 15 degrees.
        ViewHelper.setRotation(minuteHand, 360 * progress);
        ViewHelper.setRotation(hourHand, 360 * progress / 12);
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        AppLog.logInfo(TAG, "stopAnim");
        if (animatorSet != null) {
            // Cancelling leaves both hands at their current angles instead of resetting them.
            animatorSet.cancel();
        }
    }

    @Override
    protected void onFinishInflate() {
        // Until this runs, hourHand and minuteHand are null.
        bindViews();
    }

}
