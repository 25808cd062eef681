/*
 * Draws a ring of gap-separated segments and lights a number of them in fixed colors according to
 * a percent. setLightPercent maps the percent to a level and schedules a message on
 * animationHandler; onDraw lights targetLevel segments while the animation state is started and
 * currentLevel segments otherwise. Segment paths are built on the first draw from the measured
 * center and the radii read from attributes.
 */
package com.bratezo.superwish.view.college;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.bratezo.superwish.AttrStyleables;

import java.util.ArrayList;
import java.util.List;

public class IflatSuggestView extends View {

    private static final int MSG_ANIMATE = 0x10000;
    public static final int DEGREES = 360;
    private Paint paint;
    private int outerRadius;
    private int innerRadius;
    private boolean pathsBuilt = false;
    private int unselectedColor;
    private int segmentGap = 4;
    private int segmentCount = 6;
    int animationDelay = 50;
    private int startAngle = -88;
    int currentLevel = 0;
    AnimationState animationState = AnimationState.ANIMATION_END;
    int targetLevel = 0;
    /**
     * Colors for lit segments in index order; must hold at least segmentCount entries.
     */
    private int[] segmentColors = new int[]{0xFFFFC107, 0xFFFFD147, 0xFFFEDD7B, 0xFFFFE28C, 0xFFFCE5A0, 0xFFFFF1C6};
    private List<Path> segmentPaths = new ArrayList<Path>();
    private Point center = new Point();
    Handler animationHandler = new AnimationHandler(this);

    public IflatSuggestView(Context context) {
        super(context);
        init(context, null);
    }

    public IflatSuggestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IflatSuggestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Traces the outer arc from start to end, then the inner arc back from end to start, and
     * closes the shape into one ring segment; angles are in degrees, as Path.arcTo expects.
     */
    private Path createArcPath(int start, int end, int outerRadius, int innerRadius, Point center) {
        Path answer = new Path();
        //根据圆心坐标和半径计算出来圆周率弧线位置
        RectF outerRect = new RectF(center.x - outerRadius, center.y - outerRadius,
                center.x + outerRadius, center.y + outerRadius);
        RectF innerRect = new RectF(center.x - innerRadius, center.y - innerRadius,
                center.x + innerRadius, center.y + innerRadius);
        answer.arcTo(outerRect, start, end - start, true);
        answer.arcTo(innerRect, end, start - end, false);
        answer.close();
        return answer;
    }

    private void buildPaths() {
        final int gap = segmentGap;
        final int outer = outerRadius;
        final int inner = outerRadius + innerRadius;
        // Each segment spans 360 / 6 - 4 = 56 degrees with a 4 degree gap, so from -88 the
        // segments run -88..-32, -28..28 and on to 212..268, ending just before the start.
        final int section = 360 / segmentCount - gap;
        int start = startAngle;
        int end = start + section;
        segmentPaths.clear();
        for (int i = 0; i < segmentCount; i++) {
            //扇形
            Path segment = createArcPath(start, end, outer, inner, center);
            segmentPaths.add(segment);
            start = end + gap;
            end = start + section;
        }
    }

    private void setCenterPoint(int x, int y) {
        if (center == null) {
            center = new Point(x, y);
        } else {
            center.x = x;
            center.y = y;
        }
    }

    /**
     * Without attributes the radii and unselected color stay 0; with them, missing values default
     * to 50 and 30 pixels and a fixed color, read by index in AttrStyleables array order.
     */
    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        if (attrs != null) {
            TypedArray styles = context.obtainStyledAttributes(attrs, AttrStyleables.IflatSuggestView);
            outerRadius = styles.getDimensionPixelOffset(0, 50);
            innerRadius = styles.getDimensionPixelOffset(1, 30);
            unselectedColor = styles.getColor(2, 0xFF808080);
            styles.recycle();
        }
    }

    private void setCenter(Point center) {
        this.center = center;
    }

    /**
     * Level 0 and any value other than 2, 4 or 6 fall through to the default text.
     */
    public String getLightNumDes() {
        switch (currentLevel) {
            case 2:
                return "专业\n需谨慎";
            case 4:
                return "热门专业\n有风险";
            case 6:
                return "较大余地\n选择本校";
            default:
                return "较大风险\n选择本校";
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //尽量不要把逻辑写在重绘的地方，会引起多次调用
        if (center.x <= 0 || center.y <= 0) {
            setCenterPoint(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        }
        if (!pathsBuilt) {
            buildPaths();
            pathsBuilt = true;
        }
        // Segments with index below the level get their own color; the rest use unselectedColor.
        final int level = animationState == AnimationState.ANIMATION_START ? targetLevel : currentLevel;
        for (int i = 0; i < segmentPaths.size(); i++) {
            if (i < level) {
                paint.setColor(segmentColors[i]);
            } else {
                paint.setColor(unselectedColor);
            }
            canvas.drawPath(segmentPaths.get(i), paint);
        }
    }

    /**
     * Percent maps to a level: below 40 gives 0, 40 to 70 gives 2, 71 to 96 gives 4, above 96
     * gives 6. Example: 85 gives 4.
     */
    public void setLightPercent(int percent) {
        // Pending animation messages are dropped first so frames from an earlier call do not run
        // on.
        animationHandler.removeMessages(MSG_ANIMATE);
        final int lightLevel;
        if (percent < 40) {
            lightLevel = 0;
        } else if (percent <= 70) {
            lightLevel = 2;
        } else if (percent <= 96) {
            lightLevel = 4;
        } else {
            lightLevel = 6;
        }
        // Nothing is scheduled when the level is unchanged; otherwise targetLevel starts at -1, so
        // onDraw lights no segment until the handler changes it.
        if (lightLevel != currentLevel) {
            currentLevel = lightLevel;
            animationState = AnimationState.ANIMATION_START;
            targetLevel = -1;
            animationHandler.sendMessageDelayed(animationHandler.obtainMessage(MSG_ANIMATE, 0, 0), animationDelay);
        }
    }
}
