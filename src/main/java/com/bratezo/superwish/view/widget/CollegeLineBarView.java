/*
 * Draws a horizontal score bar that begins at a round cap on the left, marks zero and up to three
 * tier scores with ticks and labels, fills up to the user's score, and flags that score with a
 * marker line, circles, score text and rank. setScores stores the numbers and, for a positive
 * score, starts a Timer whose task receives the target fraction of the bar. onDraw reads
 * animProgress and drawState: it fills by animProgress while drawState is not STATE_END, and by
 * the real score afterwards. Every horizontal position goes through scoreToFraction and scoreToX,
 * which use barStartX and barLength as last set by onDraw, so ticks and the marker draw only once
 * onDraw has built barRect.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.EvaluationUtils;

import java.util.Timer;

public class CollegeLineBarView extends View {
    private int myScore = 0;
    /**
     * This default is replaced in initPaints by EvaluationUtils.getUserProvinceScore() and again
     * by setScores, so 750 is seen only if neither value is set.
     */
    private int maxScore = 750;
    private int tier1Line  = 0;
    private int tier2Line = 0;
    private int tier3Line = 0;
    private int totalCount = 0;
    private int myRank = 0;

    /**
     * Fraction of barLength that the progress fill reaches while drawState is not STATE_END;
     * onDraw only reads it, and it is left package-visible.
     */
    double animProgress = 0.0;
    /**
     * Drawing stage, compared by getValue(): drawMyScore adds the marker line, the circles and the
     * text as the stage value reaches each named state, and STATE_END switches the fill from
     * animProgress to the real score.
     */
    BarAnimState drawState = BarAnimState.STATE_END;

    private int progressInset = 5;
    private int leftPadding = 0;
    private int bottomMargin = 50;
    private int tickLength = 10;
    private int strokeWidth = 3;
    private int labelGap = 10;

    /**
     * Both are recomputed on every onDraw; until the first draw they are 0, so scoreToX would
     * return 0 for any score.
     */
    private int barLength;
    private int barStartX;
    /**
     * Reused on each frame through set() rather than reallocated.
     */
    private RectF progressRect;
    private RectF barRect;
    private RectF leftCapRect;

    private int barHeight;
    private int circleRadius;
    private int smallCircleRadius;
    private int largeCircleRadius;
    private int labelTextSize;
    private int scoreTextSize;
    private int myLineHeight;
    Timer animTimer;

    Paint tickPaint ;
    Paint outlinePaint ;
    Paint labelPaint ;
    Paint progressPaint ;
    Paint myScorePaint;
    Paint scoreTextPaint;
    Paint rankTextPaint;
    Paint bgPaint;

    /**
     * Stores every value at once, and starts the bar animation only for a positive score; with a
     * zero or negative score no redraw is requested here.
     */
    public void setScores(int myScore, int rank, int totalCount, int first, int second, int third, int max) {
        this.myScore = myScore;

        tier1Line = first;
        tier2Line = second;
        tier3Line = third;
        this.totalCount = totalCount;
        this.myRank = rank;
        this.maxScore = max;

        if(myScore>0) {
            startAnimation();
        }
    }

    /**
     * Each call builds a new Timer whose task runs first after 100 ms and then every 100 ms,
     * receiving the fraction of the bar that the score should reach.
     */
    private void startAnimation() {
        animTimer = new Timer();
        drawState = BarAnimState.STATE_START;
        double fraction = scoreToFraction(myScore);
        BarAnimationTask task = new BarAnimationTask(this,fraction);
        animTimer.schedule(task, 100, 100);
    }

    /**
     * Maps a score to a fraction of the bar. When the three tier lines are strictly ordered, each
     * tier band gets a quarter of the bar regardless of its width in points; otherwise the scale
     * is linear up to maxScore.
     */
    private double scoreToFraction(int score) {
        double fraction = 0.0;
        // Example: tier3 400, tier2 450, tier1 500, max 750. Score 475 gives (475-450)*0.25/50+0.5
        // = 0.625, and score 600 gives 0.75+100*0.25/250 = 0.85.
        if (tier3Line < tier2Line && tier2Line < tier1Line) {
            if (score <= tier3Line)
                fraction = (double) score * 0.25 / (double) tier3Line;
            else if (score <= tier2Line)
                fraction = (double) (score - tier3Line) * 0.25 /
                        (double) (tier2Line - tier3Line) + 0.25;
            else if (score <= tier1Line)
                fraction = (double) (score - tier2Line) * 0.25 / (double) (tier1Line - tier2Line) +
                        0.50;
            else
                fraction = 0.75 + (double) (score - tier1Line) * 0.25 / (double) (maxScore - tier1Line);
        } else {
            // Linear fallback, used for instance when any two tier lines are equal or out of
            // order; scores above maxScore give fractions above 1.
            fraction = (double) score * 1.0 / (double) maxScore;
        }

        return fraction;
    }

    /**
     * Example: with barStartX 40 and barLength 930, a fraction of 0.625 gives x = 40 + 581 = 621.
     */
    private int scoreToX(int score) {
        return barStartX + (int) ((double) barLength * scoreToFraction(score));
    }

    private void initPaints() {
        outlinePaint = new Paint();
        outlinePaint.setColor(getResources().getColor(R.color.blue_color));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(strokeWidth);
        outlinePaint.setAntiAlias(true);

        tickPaint = new Paint();
        tickPaint.setColor(getResources().getColor(R.color.blue_color));
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getResources().getColor(R.color.blue_color));
        progressPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint();
        labelPaint.setTextSize(getResources().getDimension(R.dimen.recomment_bar_text_size));
        labelPaint.setColor(getResources().getColor(R.color.blue_text_color));

        myScorePaint = new Paint();
        myScorePaint.setAntiAlias(true);
        myScorePaint.setStyle(Paint.Style.FILL);
        myScorePaint.setColor(getResources().getColor(R.color.orange_color));
        myScorePaint.setStrokeWidth(strokeWidth);

        scoreTextPaint = new Paint();
        scoreTextPaint.setAntiAlias(true);
        scoreTextPaint.setTextSize(getResources().getDimension(R.dimen.recomment_bar_my_score_text_size));

        rankTextPaint = new Paint();
        rankTextPaint.setTextSize(getResources().getDimension(R.dimen.recomment_bar_my_rank_text_size));
        rankTextPaint.setAntiAlias(true);
        rankTextPaint.setColor(getResources().getColor(R.color.blue_text_color));

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(getResources().getColor(R.color.recommend_bg));

        // The text paints were sized from the float dimension, while these integer pixel sizes are
        // used only for layout arithmetic in onDraw, drawTick and drawMyScore.
        labelTextSize = getResources().getDimensionPixelSize(R.dimen.recomment_bar_text_size);
        scoreTextSize = getResources().getDimensionPixelSize(R.dimen.recomment_bar_my_score_text_size);
        barHeight = getResources().getDimensionPixelSize(R.dimen.recomment_bar_height);
        circleRadius = getResources().getDimensionPixelSize(R.dimen.recomment_bar_circle_radius);
        smallCircleRadius = getResources().getDimensionPixelSize(R.dimen.recomment_mycore_small_cire_radius);
        largeCircleRadius = getResources().getDimensionPixelSize(R.dimen.recomment_mycore_large_cire_radius);
        myLineHeight = getResources().getDimensionPixelOffset(R.dimen.recomment_mycore_line_height);
        maxScore = EvaluationUtils.getUserProvinceScore();
    }



    public CollegeLineBarView(Context context) {
        super(context);
        initPaints();
    }

    public CollegeLineBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CollegeLineBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Changes only the score and requests a redraw, which postInvalidate allows from any thread;
     * unlike setScores it starts no animation.
     */
    public void setＭyScore(int myScore) {
        this.myScore = myScore;
        postInvalidate();
    }

    /**
     * Stacks, upward from the bar top, a marker line, a half-transparent large circle with an
     * opaque small circle at its centre, and then the score text with the rank to its right.
     */
    public void drawMyScore(Canvas canvas){
        if(barRect!=null) {
            int x = scoreToX(myScore);
            myScorePaint.setAlpha(255);
            if (drawState.getValue() >= BarAnimState.STATE_DRAWING_KEDU.getValue()) {
                canvas.drawLine(x, barRect.top, x, barRect.top - myLineHeight, myScorePaint);
            }

            if (drawState.getValue() >= BarAnimState.STATE_DRAWING_SCORE_CIRCLE.getValue()) {
                // The paint is shared by the line and both circles, so the alpha is lowered for
                // the halo and restored to 255 before the inner circle.
                myScorePaint.setAlpha(125);
                canvas.drawCircle(x, barRect.top - myLineHeight - largeCircleRadius,
                        largeCircleRadius, myScorePaint);
                myScorePaint.setAlpha(255);

                canvas.drawCircle(x, barRect.top - myLineHeight - largeCircleRadius,
                        smallCircleRadius, myScorePaint);
            }

            if (drawState.getValue() >= BarAnimState.STATE_DRAWING_SCORE.getValue()) {
                scoreTextPaint.setColor(getResources().getColor(R.color.orange_color));
                String scoreText = myScore + "";
                int textWidth = (int) scoreTextPaint.measureText(scoreText);
                canvas.drawText(scoreText, x - textWidth / 2,
                        barRect.top - myLineHeight - scoreTextSize - largeCircleRadius, scoreTextPaint);

                // The rank text starts at the right edge of the centred score text, on the same
                // baseline.
                if (myRank > 0) {
                    canvas.drawText("(" + myRank + "名)", x + textWidth / 2,
                            barRect.top - myLineHeight - scoreTextSize - largeCircleRadius, rankTextPaint);
                }
            }
        }
    }

    /**
     * Draws a tick rising tickLength from the bar top, centres the value above it, and centres the
     * optional label below the bar; an empty or null label draws nothing below.
     */
    public void drawTick(Canvas canvas,int tickValue, String label) {
        if(barRect!=null) {
            int x = scoreToX(tickValue);

            canvas.drawLine(x, barRect.top, x, barRect.top - tickLength, tickPaint);

            String scoreText = tickValue + "";
            int textWidth = (int) labelPaint.measureText(scoreText);
            canvas.drawText(tickValue + "", x - textWidth / 2, barRect.top - tickLength - labelGap, labelPaint);

            if (!TextUtils.isEmpty(label)) {
                textWidth = (int) labelPaint.measureText(label);
                canvas.drawText(label, x - textWidth / 2, barRect.bottom + labelTextSize + labelGap, labelPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Outline of the left cap circle, centred vertically on the bar.
        canvas.drawCircle(leftPadding+circleRadius,height-bottomMargin-labelTextSize-barHeight/2,circleRadius,outlinePaint);

        // The bar rectangle ends labelTextSize plus bottomMargin above the bottom of the view so
        // that the tick labels fit below it, and stops 1.5 large-circle radii short of the right
        // edge so that the score marker is not cut off. It is built on the first draw and reused
        // afterwards.
        if(barRect==null) {
            barRect = new RectF(leftPadding + circleRadius, height - bottomMargin - barHeight - labelTextSize,
                    width - leftPadding - (int)(largeCircleRadius*1.5), height - bottomMargin - labelTextSize);
        }

        canvas.drawRoundRect(barRect,barHeight/2,barHeight/2,outlinePaint);

        if(leftCapRect==null) {
            leftCapRect = new RectF(barRect.left, barRect.top + strokeWidth, barRect.left + circleRadius, barRect.bottom - strokeWidth);
        }

        // Painting the background over the bar's left end and the inside of the cap circle erases
        // the outline where the two overlap, so the circle and bar read as one shape. This has to
        // happen after both outlines are drawn.
        canvas.drawRect(leftCapRect,bgPaint);
        canvas.drawCircle(leftPadding+circleRadius,height-bottomMargin-labelTextSize-barHeight/2,
                circleRadius-strokeWidth,bgPaint);

        // The scale starts at the cap circle's right edge. Example: leftPadding 0, circleRadius
        // 20, width 1000, largeCircleRadius 20 give barStartX 40 and barLength 1000-0-40-30 = 930.
        barStartX = leftPadding + circleRadius*2;
        barLength = width - leftPadding - barStartX-(int)(largeCircleRadius*1.5);

        canvas.drawCircle(leftPadding+circleRadius,height-bottomMargin-labelTextSize-barHeight/2,
                circleRadius-progressInset,progressPaint);

        int progressX;
        // While animating, the fill follows animProgress; after STATE_END it sits exactly at the
        // score's position.
        if(drawState!=BarAnimState.STATE_END) {
            progressX = barStartX + (int) ((double) barLength * animProgress);
        }
        else {
            progressX = scoreToX(myScore);
        }

        // The fill starts at the cap circle's centre so that it runs out of the inner dot, and it
        // is inset by progressInset from the bar's top and bottom.
        if(progressRect==null) {
            progressRect = new RectF(leftPadding+circleRadius,height-bottomMargin-barHeight+progressInset-labelTextSize,progressX,
                    height-bottomMargin-progressInset-labelTextSize);
        }
        else {
            progressRect.set(leftPadding + circleRadius, height - bottomMargin - barHeight + progressInset - labelTextSize,
                    progressX, height - bottomMargin - progressInset - labelTextSize);
        }

        canvas.drawRoundRect(progressRect,barHeight/2-5,barHeight/2-5,progressPaint);

        // The zero tick is always drawn; tier ticks appear only for positive lines.
        drawTick(canvas, 0, "");
        if (tier1Line > 0) {
            drawTick(canvas, tier1Line, "一本");
        }

        if (tier2Line > 0) {
            drawTick(canvas, tier2Line, "二本");
        }

        if (tier3Line > 0) {
            drawTick(canvas, tier3Line, "三本");
        }

        // The marker is drawn last so that it lies on top of the fill and the ticks.
        if (myScore > 0) {
            drawMyScore(canvas);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
