package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;

/**
 * Score dial: a pointer turns clockwise from the bottom (score 0) round to the bottom again
 * (maxValue), and the ring behind it shows in colour up to the pointer while scoreStrip masks the
 * rest. A stripWidth-degree gap at the bottom separates both ends. A click goes to the callback.
 */
public class MyScoreAdjustView extends FrameLayout {
    private static final int ANIMATION_DURATION = 600;

    ScoreAdjustCallback callback;
    View pointerView;
    MyScoreMaskView scoreStrip;
    /** Width of the gap at the bottom of the dial, in degrees. */
    int stripWidth = 4;
    private TextView scoreText;
    private int maxValue = 750;
    private int currentValue;
    private ValueAnimator animator;

    public MyScoreAdjustView(Context context) {
        this(context, null);
    }

    public MyScoreAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_score, this, true);
        pointerView = findViewById(R.id.dial_view);
        scoreStrip = (MyScoreMaskView) findViewById(R.id.mask_view);
        scoreText = (TextView) findViewById(R.id.score);
        pointerView.setRotation(angleOf(0));
        scoreStrip.setAngles(angleOf(0), 450 - stripWidth / 2);
    }

    /** Pointer angle of value, clockwise from 3 o'clock; a value outside 0..maxValue is held to it. */
    private int angleOf(int value) {
        int start = 90 + stripWidth / 2;
        int end = 450 - stripWidth / 2;
        int clamped = Math.max(0, Math.min(value, maxValue));
        return maxValue <= 0 ? start : start + (end - start) * clamped / maxValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    /** Shows value and turns the pointer to it. */
    public void setCurrentValue(int value) {
        currentValue = value;
        scoreText.setText(String.valueOf(value));
        turnTo(angleOf(value));
    }

    /** The score of a full turn; the pointer moves to the current value on the new scale. */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        turnTo(angleOf(currentValue));
    }

    public void setOnClickScoreViewListener(ScoreAdjustCallback callback) {
        this.callback = callback;
        setOnClickListener(new ScoreAdjustClickListener(this));
    }

    private void turnTo(int angle) {
        if (animator != null) {
            animator.cancel();
        }
        int from = (int) pointerView.getRotation();
        animator = ValueAnimator.ofObject(new ScoreEvaluator(this, from, angle), from, angle);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ScoreAdjustUpdateListener(this));
        animator.start();
    }
}
