/*
 * Draws a circular progress wheel: a filled circle, a rim ring, a bar arc starting at the bottom
 * and sweeping progress degrees, a knob at the bar's moving end, and centred text. Styled
 * attributes set the initial sizes and colors. onSizeChanged computes the rectangles and
 * configures the paints, and onDraw renders them. Animation is driven from onDraw itself: after
 * each frame, spin or advanceProgress changes the state and posts the next delayed redraw.
 * setAngle, setProgress, addBar, startSpinning, removeBar and reset choose which mode runs.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.util.ScreenUtils;

public class ProgressWheelNoBg extends View {
    /**
     * Last size passed to onSizeChanged; updateBounds centres a square drawing area inside it.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;

    // Sizes (with defaults)
    private int radius = 100;
    private int circleRadius = 80;
    private int barLength = 60;
    private int barWidth = 20;
    private int rimWidth = 20;
    private int textSize = 20;
    private float contourSize = 0;

    // Padding (with defaults)
    private int topPadding = 5;
    /**
     * The getPadding overrides return these fields instead of View's own padding, so onMeasure and
     * updateBounds read these values.
     */
    private int bottomPadding = 5;
    private int leftPadding = 5;
    private int rightPadding = 5;

    // Colors (with defaults)
    private int barColor = 0xAA000000;
    private int contourColor = 0xAA000000;
    /**
     * Colors are ARGB ints with alpha in the high byte, so the default circleColor is fully
     * transparent.
     */
    private int circleColor = 0x00000000;
    private int rimColor = 0xAADDDDDD;
    private int textColor = 0xFF000000;

    // Paints
    private Paint barPaint = new Paint();
    private Paint circlePaint = new Paint();
    private Paint rimPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint contourPaint = new Paint();

    // Rectangles
    @SuppressWarnings("unused")
    private RectF rectBounds = new RectF();
    /**
     * Inset by barWidth inside the padded square; the filled circle is drawn here.
     */
    private RectF circleBounds = new RectF();
    private RectF circleOuterContour = new RectF();
    private RectF circleInnerContour = new RectF();
    /**
     * Inset by half the rim stroke from the view edges, so the stroke's outer edge touches the
     * view border.
     */
    private RectF rimBounds = new RectF();
    /**
     * Inset by half the bar stroke, so the bar's stroke also stays inside the view.
     */
    private RectF fillBounds = new RectF();

    // Animation
    // Degrees added per spin step, and milliseconds to wait between draws
    private int spinSpeed = 2;
    /**
     * 0 schedules the next frame with no extra wait; parseAttributes clamps negative attribute
     * values to 0.
     */
    private int delayMillis = 0;

    // Target length of the bar in degrees
    private int fillRadius = 0;

    /**
     * Selects spin mode in onDraw; it takes priority over animateProgress.
     */
    boolean isSpinning = false;
    // Degrees added to the drawn bar per animation step
    private int progressStep = 12;
    // Currently drawn length of the bar in degrees
    private int progress = 0;
    /**
     * True while advanceProgress steps progress toward fillRadius; it is cleared when progress
     * arrives.
     */
    private boolean animateProgress = false;


    // Other
    private String text = "";
    /**
     * text split on newlines; onDraw centres each line on the view centre.
     */
    private String[] splitText = {};

    public ProgressWheelNoBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load the styleables
        final TypedArray attributes = context.obtainStyledAttributes(attrs,
                AttrStyleables.ProgressWheel
        );
        // parseAttributes recycles the TypedArray, so it must not be read after this call.
        parseAttributes(attributes);
    }

    private double toRadians(int degrees) {
        return ((double)degrees * Math.PI / (double)180);
    }

    private void parseAttributes(TypedArray a) {
        // Attributes are read by position in AttrStyleables.ProgressWheel, so each index must
        // match that array's order. When an attribute is absent, the field's current value is kept
        // as the default.
        barWidth = (int)a.getDimension(
                10,
                (float)barWidth
        );

        rimWidth = (int)a.getDimension(
                5,
                (float)rimWidth
        );

        // Read as a dimension and truncated to int, so a dp value becomes pixels before being used
        // as degrees per step.
        spinSpeed = (int)a.getDimension(
                6,
                (float)spinSpeed
        );

        delayMillis = a.getInteger(
                7,
                delayMillis
        );
        // Ensures animation frames are never posted with a negative delay.
        if(delayMillis<0) {
            delayMillis = 0;
        }

        barColor = a.getColor(
                3,
                barColor
        );

        barLength = (int)a.getDimension(
                11,
                (float)barLength
        );

        textSize = (int)a.getDimension(
                2,
                (float)textSize
        );

        textColor = a.getColor(
                1,
                textColor
        );

        // Without this attribute, text and splitText stay empty and nothing is drawn.
        if(a.hasValue(0)) {
            setText(a.getString(0));
        }

        rimColor = a.getColor(
                4,
                rimColor
        );

        circleColor = a.getColor(
                8,
                circleColor
        );

        contourColor = a.getColor(
                12,
                contourColor
        );

        contourSize = a.getDimension(
                13,
                contourSize
        );

        // Must follow the last read; a recycled TypedArray can no longer be used.
        a.recycle();
    }

    private void initPaints() {
        // Runs from onSizeChanged, so the paints pick up field values once a size is known. Later
        // setters change the paints directly.
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Style.STROKE);
        // The round cap gives both ends of the bar rounded tips.
        barPaint.setStrokeCap(Cap.ROUND);
        barPaint.setStrokeWidth(barWidth);

        rimPaint.setColor(rimColor);
        rimPaint.setAntiAlias(true);
        rimPaint.setStyle(Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);

        circlePaint.setColor(circleColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Style.FILL);

        textPaint.setColor(textColor);
        textPaint.setStyle(Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);

        contourPaint.setColor(contourColor);
        contourPaint.setAntiAlias(true);
        contourPaint.setStyle(Style.STROKE);
        contourPaint.setStrokeWidth(contourSize);
    }

    private void updateBounds() {

        // Centres a square whose side is min(width, height). A 300x200 view gives minValue 200 and
        // xOffset 100, so 50 goes onto the left and right padding and 0 onto top and bottom.
        int minValue = Math.min(viewWidth, viewHeight);

        int xOffset = viewWidth - minValue;
        int yOffset = viewHeight - minValue;

        topPadding = this.getPaddingTop() + (yOffset / 2);
        bottomPadding = this.getPaddingBottom() + (yOffset / 2);

        leftPadding = this.getPaddingLeft() + (xOffset / 2);
        rightPadding = this.getPaddingRight() + (xOffset / 2);

        int width = getWidth();
        int height = getHeight();

        rectBounds = new RectF(
                leftPadding,
                topPadding,
                width - rightPadding,
                height - bottomPadding);

        circleBounds = new RectF(
                leftPadding + barWidth,
                topPadding + barWidth,
                width - rightPadding - barWidth,
                height - bottomPadding - barWidth);

        circleInnerContour = new RectF(
                circleBounds.left + (rimWidth / (float)2) + (contourSize / (float)2),
                circleBounds.top + (rimWidth / (float)2) + (contourSize / (float)2),
                circleBounds.right - (rimWidth / (float)2) - (contourSize / (float)2),
                circleBounds.bottom - (rimWidth / (float)2) - (contourSize / (float)2));

        circleOuterContour = new RectF(
                circleBounds.left - (rimWidth / (float)2) - (contourSize / (float)2),
                circleBounds.top - (rimWidth / (float)2) - (contourSize / (float)2),
                circleBounds.right + (rimWidth / (float)2) + (contourSize / (float)2),
                circleBounds.bottom + (rimWidth / (float)2) + (contourSize / (float)2));

        // With width 200, rightPadding 5 and barWidth 20, radius is (200-5-20)/2 = 87 and
        // circleRadius is 87-20+1 = 68.
        radius = (width - rightPadding - barWidth) / 2;
        circleRadius = radius - barWidth + 1;

        // rimBounds and fillBounds ignore padding and are inset only by half their own stroke
        // width.
        rimBounds = new RectF(
                rimWidth / 2,
                rimWidth / 2,
                width - rimWidth / 2,
                height - rimWidth / 2
        );

        fillBounds = new RectF(
                barWidth / 2,
                barWidth / 2,
                width - barWidth / 2,
                height - barWidth / 2
        );
    }


    private void spin() {
        // fillRadius grows by spinSpeed and wraps to 0 once it passes 360. With speed 2 it goes
        // 358, 360, then 362 becomes 0. progress copies it, so the bar grows around the circle and
        // restarts empty.
        fillRadius += spinSpeed;
        if(fillRadius > 360) {
            fillRadius = 0;
        }
        progress = fillRadius;
        // The posted redraw calls spin again for as long as isSpinning stays true.
        postInvalidateDelayed(delayMillis);
    }

    /**
     * progress grows by progressStep per frame and is capped at fillRadius. One more frame is
     * scheduled after progress reaches fillRadius, so the full sweep is drawn. With fillRadius 90
     * and a step of 12, the last frame draws 90.
     */
    private void advanceProgress() {
        progress += progressStep;
        // A target below progressStep is reached in one step: with fillRadius 5, progress goes 0,
        // then 12, which is capped to 5.
        if(progress>=fillRadius) {
            progress = fillRadius;
            animateProgress = false;
        }
        postInvalidateDelayed(delayMillis);
    }

    /**
     * The value is stored unchanged as fillRadius, the target sweep in degrees. progress restarts
     * at 0 when animating, otherwise it is set to the target, and any spinning stops.
     */
    public void setAngle(int percent, boolean animate) {
        this.isSpinning = false;
        this.animateProgress = animate;
        // With animate false, the next draw shows the full sweep at once and no further frames are
        // scheduled.
        progress = animate ? 0 : percent;

        fillRadius = percent;
        this.postInvalidate();
    }

    public boolean isSpinning() {
        return this.isSpinning;
    }

    public void reset() {
        // Leaves isSpinning and animateProgress unchanged, so an active mode continues from 0.
        // invalidate, unlike postInvalidate, must be called on the UI thread.
        fillRadius = 0;
        progress = 0;
        setText("0%");
        invalidate();
    }

    public void removeBar() {
        // Any running progress animation ends on its next step, because the target is now 0.
        this.isSpinning = false;
        fillRadius = 0;
        progress = 0;
        this.postInvalidate();
    }

    public void addBar() {
        // Spinning continues from the current fillRadius until setAngle, removeBar, moveOneAngle
        // or startSpinning clears isSpinning.
        this.isSpinning = true;
        this.postInvalidate();
    }

    public void moveOneAngle() {
        this.isSpinning = false;
        // Only the target moves; progress, which onDraw draws, changes only when spin or
        // advanceProgress copies or steps toward fillRadius.
        fillRadius++;
        if(fillRadius > 360) {
            fillRadius = 0;
        }
        this.postInvalidate();
    }


    public void startSpinning() {
        // Clears spin mode and replays the progress animation: progress returns to 0 and
        // advanceProgress steps it back up to the current fillRadius.
        this.isSpinning = false;
        animateProgress = true;
        progress = 0;

        this.postInvalidate();
    }

//Getters + setters

    public int getBarColor() {
        return barColor;
    }

    public int getBarLength() {
        return barLength;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getCircleRadius() {
        return circleRadius;
    }

    public int getContourColor() {
        return contourColor;
    }

    public float getContourSize() {
        return contourSize;
    }

    public int getDelayMillis() {
        return delayMillis;
    }


    /**
     * Returns the field rather than View's own padding; the other three overrides do the same.
     */
    @Override
    public int getPaddingBottom() {
        return bottomPadding;
    }


    @Override
    public int getPaddingLeft() {
        return leftPadding;
    }


    @Override
    public int getPaddingRight() {
        return rightPadding;
    }


    @Override
    public int getPaddingTop() {
        return topPadding;
    }

    public int getRimColor() {
        return rimColor;
    }

    public Shader getRimShader() {
        return rimPaint.getShader();
    }

    public int getRimWidth() {
        return rimWidth;
    }

    public int getSpinSpeed() {
        return spinSpeed;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // A 360-degree sweep draws a full oval: first the filled circle, then the rim stroke over
        // it.
        canvas.drawArc(circleBounds, 360, 360, false, circlePaint);
        canvas.drawArc(rimBounds, 360, 360, false, rimPaint);

        // Canvas angles run clockwise from 3 o'clock, so 90 starts the bar at the bottom and it
        // grows clockwise by progress degrees.
        canvas.drawArc(fillBounds, 90, progress, false, barPaint);

        // Position of the bar's moving end on the oval
        int currentAngle = -(progress+90);
        // 180 - currentAngle equals 270 + progress. Subtracting cos and sin of that from the
        // centre gives the point at 90 + progress on the oval, the bar's moving end. For progress
        // 0 this is the bottom centre. The offsets are truncated to whole pixels.
        float ovalLeft = fillBounds.centerX() - (int)(fillBounds.width()/2f * Math.cos(toRadians(180-currentAngle)));
        float ovalTop = fillBounds.centerY() - (int)(fillBounds.height()/2f * Math.sin(toRadians(180-currentAngle)));

        Paint marginPaint = new Paint();
        marginPaint.setAntiAlias(true);
        marginPaint.setStyle(Style.FILL);
        marginPaint.setColor(0xFFFFFFFF);
        // A white disc 2 dp wider in radius than half the bar forms a border around the knob drawn
        // next.
        canvas.drawCircle(ovalLeft, ovalTop, barWidth/2 + ScreenUtils.dpToPx(this.getContext(), 2), marginPaint);
        marginPaint.setColor(barPaint.getColor());

        // Same formula one degree further along, so the bar-colored knob sits one degree ahead of
        // the white disc.
        float movePoint_left = fillBounds.centerX() - (int)(fillBounds.width()/2f * Math.cos(toRadians(180-currentAngle+1)));
        float movePoint_top = fillBounds.centerY() - (int)(fillBounds.height()/2f * Math.sin(toRadians(180-currentAngle+1)));
        canvas.drawCircle(movePoint_left, movePoint_top, barWidth/2, marginPaint);

        //Text display
        float textHeight = textPaint.descent() - textPaint.ascent();
        // Half the text height minus the descent sets the baseline so the glyph box is centred
        // vertically.
        float verticalTextOffset = (textHeight / 2) - textPaint.descent();
        for(String line: splitText) {
            float horizontalTextOffset = textPaint.measureText(line) / 2;
            canvas.drawText(
                    line,
                    this.getWidth() / 2 - horizontalTextOffset,
                    this.getHeight() / 2 + verticalTextOffset,
                    textPaint);
        }
        // Runs after drawing so each frame schedules the next; spin mode wins if both flags are
        // set.
        if(isSpinning) {
            spin();
        } else if(animateProgress) {
            advanceProgress();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = this.getMeasuredWidth();
        int viewHeight = this.getMeasuredHeight();

        int size;

        // Forces a square: the smaller content side is used for both, then padding is added back.
        // A 300x200 measure with padding 5 gives size 190 and a measured size of 200x200.
        int widthWithoutPadding = viewWidth - getPaddingLeft() - getPaddingRight();
        int heigthWithoutPadding = viewHeight - getPaddingTop() - getPaddingBottom();

        if(widthWithoutPadding <= heigthWithoutPadding) {
            size = widthWithoutPadding;
        } else {
            size = heigthWithoutPadding;
        }
        setMeasuredDimension(size + getPaddingLeft() + getPaddingRight(), size + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Bounds and paints depend on the size, so both are rebuilt before redrawing.
        updateBounds();
        initPaints();
        invalidate();
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        if(barPaint!=null) {
            this.barPaint.setColor(this.barColor);
        }
    }

    public void setBarLength(int barLength) {
        this.barLength = barLength;
    }

    public void setBarWidth(int barWidth) {
        // Only the stroke width changes; circleBounds and fillBounds keep their old insets until
        // updateBounds runs on the next size change.
        this.barWidth = barWidth;
        if(barPaint!=null) {
            this.barPaint.setStrokeWidth(this.barWidth);
        }
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        if(circlePaint!=null) {
            this.circlePaint.setColor(this.circleColor);
        }
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setContourColor(int contourColor) {
        this.contourColor = contourColor;
        if(contourPaint!=null) {
            this.contourPaint.setColor(this.contourColor);
        }
    }

    public void setContourSize(float contourSize) {
        this.contourSize = contourSize;
        if(contourPaint!=null) {
            this.contourPaint.setStrokeWidth(this.contourSize);
        }
    }

    public void setDelayMillis(int delayMillis) {
        // Takes effect from the next scheduled animation step.
        this.delayMillis = delayMillis;
    }

    public void setPaddingBottom(int paddingBottom) {
        // Changes the field the getPadding overrides return, not View's own padding; it is read on
        // the next measure and size change.
        this.bottomPadding = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.leftPadding = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.rightPadding = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        this.topPadding = paddingTop;
    }

    public void setProgress(int i){
        // Passes the value to setAngle as degrees with no animation, so 180 draws half the circle
        // on the next frame.
        setAngle(i, false);
    }

    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
        if(rimPaint!=null) {
            this.rimPaint.setColor(this.rimColor);
        }
    }

    public void setRimShader(Shader shader) {
        // While a shader is set, it supplies the rim's colors in place of rimColor.
        this.rimPaint.setShader(shader);
    }

    public void setRimWidth(int rimWidth) {
        this.rimWidth = rimWidth;
        if(rimPaint!=null) {
            this.rimPaint.setStrokeWidth(this.rimWidth);
        }
    }

    public void setSpinSpeed(int spinSpeed) {
        this.spinSpeed = spinSpeed;
    }


    public void setText(String text) {
        // text must not be null. "a\nb" becomes two lines. No redraw is requested, so the change
        // appears on the next draw.
        this.text = text;
        this.splitText = this.text.split("\n");
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if(textPaint!=null) {
            this.textPaint.setColor(this.textColor);
        }
    }

    public void setTextSize(int textSize) {
        // Paint text size is in pixels.
        this.textSize = textSize;
        if(textPaint!=null) {
            this.textPaint.setTextSize(this.textSize);
        }
    }
}
