/*
 * Draws a bar centred across the width, standing on the bottom padding, with the score as text
 * just above the bar's top. setScore and onSizeChanged rebuild indicatorRect through updateBar;
 * onDraw paints the rect and the text. startAnimation builds a ValueAnimator that runs the rect's
 * top from bottom up to the computed top and hands each step and the end to the ScoreStrip
 * listeners. The animating flag makes startAnimation and onSizeChanged leave the rect alone while
 * it is set.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bratezo.superwish.AttrStyleables;

/**
 * A vertical bar standing on the bottom edge with the score written above it. Its height runs
 * from barMinHeight (score 0) to the full room left under the text (score = maxScore);
 * startAnimation grows it from the bottom.
 */
public class ScoreStripView extends View {
    private static final int ANIMATION_DURATION = 800;

    boolean animating;
    /** The bar; its top is what the animation moves. */
    Rect indicatorRect;
    private int score;
    private int maxScore;
    private final int barWidth;
    private final int barAndTextMargin;
    private final int barMinHeight;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScoreStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ScoreStripView);
        barWidth = a.getDimensionPixelSize(AttrStyleables.ScoreStripView_stripBarWidth, (int) (20 * density));
        textPaint.setTextSize(a.getDimension(AttrStyleables.ScoreStripView_stripTextSize, 14 * density));
        barPaint.setColor(a.getColor(AttrStyleables.ScoreStripView_stripBarColor, 0xFF999999));
        textPaint.setColor(a.getColor(AttrStyleables.ScoreStripView_stripTextColor, 0xFF999999));
        barAndTextMargin = a.getDimensionPixelSize(AttrStyleables.ScoreStripView_barAndTextMargin, (int) (4 * density));
        barMinHeight = a.getDimensionPixelSize(AttrStyleables.ScoreStripView_barMinHeight, (int) (2 * density));
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    public void setBarTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setScore(int score, int maxScore) {
        this.score = score;
        this.maxScore = maxScore;
        updateBar();
        invalidate();
    }

    /** Grows the bar from the bottom to the score's height; ignored while it runs. */
    public void startAnimation() {
        // Before layout, updateBar builds no rect, so there is nothing to animate.
        if (animating || getHeight() == 0) {
            return;
        }
        updateBar();
        // The values run from the bar's bottom to its final top; for example, with bottom 200 and
        // top 120 they fall from 200 to 120.
        ValueAnimator animator = ValueAnimator.ofInt(indicatorRect.bottom, indicatorRect.top);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ScoreStripUpdateListener(this));
        animator.addListener(new ScoreStripAnimatorListener(this));
        // The rect starts at zero height, so the full bar does not show before the first frame.
        indicatorRect.top = indicatorRect.bottom;
        animator.start();
    }

    private void updateBar() {
        if (getHeight() == 0) {
            return;
        }
        int bottom = getHeight() - getPaddingBottom();
        // Room is the height left for the bar once the paddings, one line of text and the margin
        // are taken out; for example, height 200, no padding, text height 19 and margin 4 leave
        // 177.
        int room = bottom - getPaddingTop() - (int) (textPaint.descent() - textPaint.ascent()) - barAndTextMargin;
        // The ratio is clamped to the range 0 to 1, and a maxScore of zero or below gives 0
        // instead of dividing by it.
        float ratio = maxScore > 0 ? Math.max(0f, Math.min(1f, (float) score / maxScore)) : 0f;
        // With barMinHeight 2, room 177 and score 50 of 100, this gives 2 + (int) (175 × 0.5) =
        // 89. When the room is smaller than the minimum, the bar keeps the minimum height.
        int barHeight = barMinHeight + (int) (Math.max(0, room - barMinHeight) * ratio);
        int left = (getWidth() - barWidth) / 2;
        indicatorRect = new Rect(left, bottom - barHeight, left + barWidth, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The animation moves this rect's top, so replacing it mid-run would lose that progress.
        if (!animating) {
            updateBar();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stays null until a layout with a non-zero height.
        if (indicatorRect == null) {
            return;
        }
        canvas.drawRect(indicatorRect, barPaint);
        // The baseline sits the margin plus the descent above the bar's top, so descenders clear
        // the gap; the x value is the centre because the text paint is centre-aligned.
        canvas.drawText(String.valueOf(score), getWidth() / 2f,
                indicatorRect.top - barAndTextMargin - textPaint.descent(), textPaint);
    }
}
