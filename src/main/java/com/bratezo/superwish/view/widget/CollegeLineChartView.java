/*
 * Plots per-year score lines for the yiben and erben series as connected points with value labels,
 * can extend each series to an expected point in the current year, and marks the user's score in
 * the current year with a labelled dot. setData stores the series and the ceiling, and
 * updateChartData derives dataFlags, a padded score range, the Y tick list and the year labels;
 * the view height is then picked by whether both series are present, and a ValueAnimator is
 * started. onDraw sets origin, plotWidth and plotHeight from the size and padding, and scoreToY
 * and yearToX combine these with the range fields, so they give meaningful coordinates only during
 * a draw after setData. Axes are drawn unclipped, while the drop lines, series and user dot are
 * drawn in a saved canvas clipped to clipRect whenever animated is true.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.CollegeLines;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CollegeLineChartView extends View {
    private int maxScore; // 最高分
    /**
     * 1000 serves as a starting value that any real line lowers; updateChartData resets it before
     * each scan.
     */
    private int minScore = 1000; // 最低分

    private int verticalLineColor;

    private List<Integer> yearLabels; // 年份标签
    private List<Integer> scoreTicks; // 分数Y轴刻度

    boolean animated = false;
    RectF clipRect = new RectF();

    private Point origin; // 原点坐标
    private int firstYear;
    private int currentYear;
    private int lastYear; // 第一年和最后一年
    private int plotWidth;
    private int plotHeight;
    private int myPointColor;
    private int scoreCeiling;
    /**
     * -1 means no score, so drawMyPoint draws nothing; any value of 0 or more is plotted.
     */
    private int myScore = -1;

    private List<CollegeLines.YearLine> yibenLines;
    private List<CollegeLines.YearLine> erbenLines;
    private int yibenExpectLine;
    private int erbenExpectLine;
    private int tickCount = 5;
    /**
     * Number of gaps between consecutive entries of scoreTicks, kept at least 1 because scoreToY
     * divides plotHeight by it.
     */
    private int segmentCount = 0;
    /**
     * Screen points of the series being drawn, collected by drawYearLine and cleared at the start
     * of each call.
     */
    private List<Point> linePoints = new ArrayList<>();
    private Comparator<CollegeLines.YearLine> yearComparator =  new YearLineComparator(this);
    /**
     * Separate bits in dataFlags, so both can be set together and each is tested with a mask.
     */
    private static final int FLAG_YIBEN = 1;
    private static final int FLAG_ERBEN = 1<<4;
    private int dataFlags;
    private String myScoreText;

    /**
     * styleables attributes
     */
    private int axisTextColor;
    private int axisTextSize;
    private int valueTextColor;
    private int valueTextSize;
    private int myLabelColor;
    private int pointRadius;

    private int axisLineColor;
    private int yibenLineColor;
    private int erbenLineColor;
    private int gridColor;
    private int accentColor;
    private int hintTextColor;

    /**
     * paints
     */
    private Paint axisTextPaint;
    private Paint valueTextPaint;
    private Paint linePaint;
    private Paint pointPaint;


    /**
     * values
     */
    private int labelHeight;

    private int labelCornerRadius;
    private int triangleHeight;
    private int triangleWidth;
    private int labelPaddingV;
    private int labelPaddingH;
    private int labelMarginBottom;


    private float commonLineWidth = 1.0f;
    private float verticalLineWidth = 2.0f;
    private float dataLineWidth = 3f;

    /**
     * 映射Y轴位置的分数
     */
    private  int scoreToY(int score) {
        int y;
        // The plot is split into segmentCount equal bands. Below minScore, scores share the bottom
        // band; above maxScore, they share the top band up to scoreCeiling; the tickCount bands in
        // between are linear from minScore to maxScore.
        float scoreTickHeight = 1.0f * plotHeight/segmentCount;
        if(score<minScore) {
            // Example: ticks 0,400,440,480,520,560,600,750 give segmentCount 7; with plotHeight
            // 700 each band is 100, so score 200 maps to origin.y - 50.
            y = origin.y-(int)(scoreTickHeight*score/minScore);
        }
        else if (score>maxScore) {
            if(scoreCeiling==maxScore) {
                y = origin.y-plotHeight;
            }
            else {
                // Same example: maxScore 600 and ceiling 750 put score 750 at origin.y - 700 + 100
                // - 100 = origin.y - 700, the top of the plot.
                y = (int) (origin.y - plotHeight + scoreTickHeight -
                        scoreTickHeight * (score - maxScore) / (scoreCeiling - maxScore));
            }
        }
        else {
            if(minScore==0) {
                // With minScore 0 there is no compressed bottom band, so the linear part starts at
                // the origin.
                y = (int) (origin.y - (plotHeight - scoreTickHeight * (segmentCount - tickCount)) * (score - minScore) / (maxScore - minScore));
            }
            else {
                // Same example: the linear span is 700 - 100*(7-5) = 500, so score 500 maps to
                // origin.y - 100 - 500*100/200 = origin.y - 350.
                y = (int) (origin.y - scoreTickHeight - (plotHeight - scoreTickHeight * (segmentCount - tickCount)) * (score - minScore) / (maxScore - minScore));
            }
        }

        return y;
    }

    /**
     * 映射X轴位置的年份
     *
     * @param year
     * @return 坐标系上的X坐标
     */
    private   int yearToX(int year) {
        // Years are spaced evenly, with firstYear one slot to the right of the axis and half a
        // slot left after lastYear. Example: 2015 to 2019 divides by 5.5, so 2015 lands at
        // plotWidth/5.5 and 2019 at 5*plotWidth/5.5.
        return (int) (((double) origin.x + (double) ((year - firstYear + 1)) * (double) plotWidth / (lastYear - firstYear + 1.5)));
    }


    /**
     * Linear scan that returns the line of the first entry for the year, or 0 for a null list, an
     * empty list or no match.
     */
    private int findLineByYear(int year, List<CollegeLines.YearLine> lines) {
        if (lines == null || lines.size() < 1) {
            return 0;
        }

        for (CollegeLines.YearLine yearLine : lines) {
            if (yearLine.year == year) {
                return yearLine.line;
            }
        }

        return 0;
    }

    /**
     * A null argument leaves the view unchanged. The layout params must already exist, because
     * their height is overwritten with the taller dimension when both series carry data.
     */
    public void setData(CollegeLines lines, int myScore, int ceiling) {
        if (lines == null) {
            return;
        }

        this.yibenLines = lines.yiben_lines;
        this.yibenExpectLine = lines.yiben_expect_line;
        this.erbenExpectLine = lines.erben_expect_line;
        this.erbenLines = lines.erben_lines;
        this.myScore = myScore;
        this.scoreCeiling = ceiling;
        updateChartData();
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = getResources().getDimensionPixelOffset(R.dimen.college_chart_view_height1);
        if((dataFlags&FLAG_YIBEN) == FLAG_YIBEN && (dataFlags&FLAG_ERBEN) == FLAG_ERBEN) {
            params.height = getResources().getDimensionPixelOffset(R.dimen.college_chart_view_height2);
        }
        setLayoutParams(params);
        postInvalidate();
        startAnimation();
    }

    /**
     * With both series present, this returns false, placing the label below the point, when the
     * score equals the lower of the two lines for that year. Example: yiben 520 and erben 450 put
     * 520 above and 450 below. Equal lines match the first branch and both go above.
     */
    private boolean shouldDrawLabel(int score,int year) {
        boolean ret = true;
        if ((dataFlags & FLAG_YIBEN) == FLAG_YIBEN && (dataFlags & FLAG_ERBEN) == FLAG_ERBEN) {
            int yibenScore = findLineByYear(year, yibenLines);
            int erbenScore = findLineByYear(year, erbenLines);

            if (yibenScore > 0 && erbenScore >0) {
                if (yibenScore == score) {
                    if (yibenScore < erbenScore) {
                        ret = false;
                    }
                }
                else if (score == erbenScore) {
                    if (erbenScore <= yibenScore) {
                        ret = false;
                    }
                }
            }
        }
        return ret;
    }



    /**
     * With the one-argument constructor no attributes are read, so the colours and text sizes used
     * here keep their zero defaults.
     */
    private void initPaints() {
        commonLineWidth = getResources().getDimension(R.dimen.college_chart_common_line_width);
        dataLineWidth = getResources().getDimension(R.dimen.college_chart_data_line_width);
        verticalLineWidth = getResources().getDimension(R.dimen.college_chart_data_vertical_line_width);

        axisTextPaint = new Paint();
        axisTextPaint.setTextSize(axisTextSize);
        axisTextPaint.setAntiAlias(true);
        axisTextPaint.setColor(axisTextColor);

        valueTextPaint = new Paint();
        valueTextPaint.setAntiAlias(true);
        valueTextPaint.setTextSize(valueTextSize);
        valueTextPaint.setColor(valueTextColor);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(commonLineWidth);

        pointPaint = new Paint();
        pointPaint.setColor(yibenLineColor);
        pointPaint.setAntiAlias(true);

        // Space reserved under the X axis for the year labels; onDraw raises the origin by this
        // amount.
        labelHeight = (int) axisTextPaint.getTextSize();

        labelCornerRadius = getResources().getDimensionPixelOffset(R.dimen.college_line_chart_lable_round_radius);
        triangleHeight = getResources().getDimensionPixelOffset(R.dimen.college_line_chart_triangle_height);
        triangleWidth = getResources().getDimensionPixelOffset(R.dimen.college_line_chart_triangle_width);
        labelPaddingV = getResources().getDimensionPixelOffset(R.dimen.college_line_chart_label_paddingVertical);
        labelPaddingH = getResources().getDimensionPixelOffset(R.dimen.college_line_chart_label_paddingHorizontal);

        labelMarginBottom = getResources().getDimensionPixelOffset(R.dimen.college_line_chart_label_margin_bottom);

        // dataLineWidth is assigned twice in this method; this pixel-offset value is the one in
        // effect.
        dataLineWidth = getResources().getDimensionPixelOffset(R.dimen.college_line_chart_cirlce_width);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Missing colours default to 0, and missing sizes to 15 or 8 pixels; the TypedArray is
        // recycled once every value has been copied out.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.CollegeLineChartView);

        axisTextColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_labelTextColor, 0);
        axisTextSize = typedArray.getDimensionPixelOffset(AttrStyleables.CollegeLineChartView_labelTextSize, 15);

        valueTextColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_dataTextColor, 0);
        valueTextSize = typedArray.getDimensionPixelOffset(AttrStyleables.CollegeLineChartView_datalTextSize, 15);

        pointRadius = typedArray.getDimensionPixelOffset(AttrStyleables.CollegeLineChartView_pointRadius, 8);

        myLabelColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_myDataColor, 0);
        axisLineColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_coordinateColor, 0);


        yibenLineColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_yibendatalineColor, 0);
        erbenLineColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_erbendatalineColor, 0);
        gridColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_xlineColor, 0);
        verticalLineColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_ylineColor, 0);

        accentColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_shadowColor,0);
        myPointColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_myScoreBgColor,0);
        hintTextColor = typedArray.getColor(AttrStyleables.CollegeLineChartView_myDataBgColor,0);

        typedArray.recycle();

    }

    public CollegeLineChartView(Context context) {
        super(context);
        initPaints();
    }

    public CollegeLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initPaints();
    }

    public CollegeLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
        initPaints();
    }

    private void updateChartData() {
        // Flags are rebuilt from scratch; a series counts as present if it has any entry or a
        // positive expected line.
        dataFlags = 0;

        if ((yibenLines != null && yibenLines.size() > 0) || yibenExpectLine > 0) {
            dataFlags |= FLAG_YIBEN;
        }

        if ((erbenLines != null && erbenLines.size() > 0) || erbenExpectLine > 0) {
            dataFlags |= FLAG_ERBEN;
        }


        // With no data, the range, ticks and year labels from any earlier call are left as they
        // were.
        if (dataFlags == 0) {
            return;
        }

        tickCount = 5;
        if((dataFlags&FLAG_YIBEN) == FLAG_YIBEN && (dataFlags&FLAG_ERBEN) == FLAG_ERBEN) {
            tickCount = 7;
        }

        // Set before computeRange, because computeRange stretches lastYear to the current year so
        // that the expected points have a column.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        maxScore = 0;
        minScore = 1000;

        computeRange(yibenExpectLine,yibenLines);
        computeRange(erbenExpectLine,erbenLines);

        // Example: lines from 463 to 528 become 443 and 548 after padding, and then 440 and 550
        // after rounding outward to tens.
        maxScore += 20;
        minScore -= 20;

        maxScore = ((maxScore+9)/10)*10;
        minScore =  (minScore/10)*10;

        if(maxScore>scoreCeiling) {
            maxScore = scoreCeiling;
        }

        if(minScore<=0) {
            minScore = 0;
        }

        // setups for y axis
        scoreTicks = new ArrayList<>();
        // A 0 tick is added below a positive minimum, giving scoreToY its compressed bottom band.
        if(minScore>0) {
            scoreTicks.add(0);
        }

        if(maxScore>minScore) {
            // Example: 440 to 550 with 5 ticks gives step 22, so ticks 440,462,484,506,528,550; a
            // rounded tick above maxScore ends the loop.
            float tickStep = 1.0f*(maxScore - minScore)/tickCount;
            if(tickStep<=0.0f) {
                tickStep = 1.0f;
            }

            for (int i = 0; i <= tickCount; i++) {
                int score = minScore + Math.round(tickStep * i);
                if(score>maxScore) {
                    break;
                }
                scoreTicks.add(score);
            }
        }

        // The ceiling becomes the top tick when the range stops below it, which is the top band
        // scoreToY uses for higher scores.
        if(maxScore<scoreCeiling) {
            scoreTicks.add(scoreCeiling);
        }

        // The bands outside the linear part, segmentCount minus tickCount of them, are the 0 band
        // and the ceiling band that scoreToY subtracts.
        segmentCount = scoreTicks.size()-1;
        if(segmentCount<=0) {
            segmentCount = 1;
        }
    }

    /**
     * Widens minScore and maxScore to the list's lines and to a positive expected line, sets the
     * year span, and rebuilds yearLabels. An empty or null list returns before the expected line
     * is considered.
     */
    private void computeRange(int expectLine, List<CollegeLines.YearLine> lines) {
        if (lines == null || lines.size() < 1) {
            return ;
        }

        // Sorts the caller's list in place; the first and last entries afterwards supply the year
        // span.
        Collections.sort(lines, yearComparator);

        // find min & max line
        if(lines.size()>0) {
            // When both lists are non-empty, the erben list, processed second, widens the year
            // axis set by the yiben list so that it covers both.
            int first = lines.get(0).year;
            int last = lines.get(lines.size() - 1).year;
            if (lines == erbenLines && yibenLines != null && yibenLines.size() > 0) {
                first = Math.min(first, firstYear);
                last = Math.max(last, lastYear);
            }
            firstYear = first;
            lastYear = last;
        }

        // Non-positive lines also take part here and can lower minScore.
        for (CollegeLines.YearLine yearLine : lines) {
            if (yearLine.line > maxScore) {
                maxScore = yearLine.line;
            }

            if (yearLine.line < minScore) {
                minScore = yearLine.line;
            }
        }

        if(currentYear>lastYear) {
            lastYear = currentYear;
        }

        yearLabels = new ArrayList<>();
        for(int i=firstYear;i<=lastYear;i++) {
            yearLabels.add(i);
        }

        if (expectLine > 0 && expectLine > maxScore) {
            maxScore = expectLine;
        }

        if (expectLine > 0 && expectLine < minScore) {
            minScore = expectLine;
        }
    }

    /**
     * Runs only while animated is false; the listeners receive values from 0 to 1 over 800 ms.
     */
    public void startAnimation() {
        if(!animated) {
            ValueAnimator animator = new ValueAnimator();
            animator.setDuration(800);
            animator.setObjectValues(0.0f,1.0f);
            animator.addUpdateListener(new ChartWidthUpdateListener(this));
            animator.addListener(new ChartAnimationListener(this));
            animator.start();
        }
    }

    protected void drawAxes(Canvas canvas) {
        if(scoreTicks==null || yearLabels==null) {
            return;
        }

        String label;
        linePaint.setColor(gridColor);
        linePaint.setStrokeWidth(commonLineWidth);

        int y;
        for (int i = 0; i<scoreTicks.size(); i++ ) {
            y = scoreToY(scoreTicks.get(i));
            // Ticks that map to the origin, such as 0, are skipped so that they do not overdraw
            // the X axis; the grid starts one line width right of the Y axis.
            if(y!=origin.y) {
                canvas.drawLine(origin.x+commonLineWidth, y, origin.x + plotWidth, y, linePaint);
            }
        }

        // 绘制坐标轴
        int admitTextOffsetY = getResources().getDimensionPixelOffset(R.dimen.college_detail_admit_y_offset);
        linePaint.setColor(axisLineColor);
        canvas.drawLine(origin.x, origin.y, origin.x + plotWidth, origin.y, linePaint);
        // The Y axis extends a dimension-defined offset above the plot top.
        canvas.drawLine(origin.x, origin.y, origin.x, origin.y - plotHeight-admitTextOffsetY, linePaint);

        // 横坐标---------------------------------------
        int admitTextOffsetX = getResources().getDimensionPixelOffset(R.dimen.college_detail_admit_x_text_offset);
        for (int i = 0; i < yearLabels.size(); i++) {

            label = String.valueOf(yearLabels.get(i));
            int textWidth = (int) axisTextPaint.measureText(label);
            // Each year is centred on its column, with its baseline one text height plus an offset
            // below the axis.
            canvas.drawText(label, yearToX(yearLabels.get(i)) - textWidth/2, origin.y + axisTextPaint.getTextSize() + admitTextOffsetX, axisTextPaint);
        }
    }

    /**
     * Draws a triangle whose tip is at (pointX, y) and whose base lies triangleHeight above or
     * below it, then a rounded box on that base sized to the text plus padding, with the text
     * inside. The shared pointPaint is left set to the given colour.
     */
    protected void drawLabel(Canvas canvas, int pointX, int y, String label, int color, boolean isUp) {
        Path path = new Path();
        int baseLineStart;

        if(isUp) {
            path.moveTo(pointX, y);
            path.lineTo(pointX + triangleWidth / 2, y - triangleHeight);
            path.lineTo(pointX - triangleWidth / 2, y - triangleHeight);
            baseLineStart = y - triangleHeight;
        }
        else {
            path.moveTo(pointX, y);
            path.lineTo(pointX + triangleWidth / 2, y + triangleHeight);
            path.lineTo(pointX - triangleWidth / 2, y + triangleHeight);
            baseLineStart = y + triangleHeight;
        }

        int textWidth = (int) valueTextPaint.measureText(label);
        // 绘制三角形标识以及数字
        pointPaint.setColor(color);
        canvas.drawPath(path, pointPaint);


        if(isUp) {
            canvas.drawRoundRect(new RectF(pointX - textWidth / 2 - labelPaddingH, baseLineStart - valueTextPaint.getTextSize() - labelPaddingV * 2,
                            pointX + textWidth / 2 + labelPaddingH, baseLineStart),
                    labelCornerRadius, labelCornerRadius, pointPaint);

            // The box spans text size plus twice labelPaddingV; a baseline 1.5 padding above the
            // base leaves half a padding above the text's nominal top.
            canvas.drawText(label, pointX - textWidth / 2, baseLineStart - (int) (labelPaddingV * 1.5), valueTextPaint);
        }
        else {
            canvas.drawRoundRect(new RectF(pointX - textWidth / 2 - labelPaddingH, baseLineStart,
                            pointX + textWidth / 2 + labelPaddingH, baseLineStart + valueTextPaint.getTextSize()+labelPaddingV*2),
                    labelCornerRadius, labelCornerRadius, pointPaint);

            canvas.drawText(label, pointX - textWidth / 2, baseLineStart + (int)(labelPaddingV*0.5)+ valueTextPaint.getTextSize(), valueTextPaint);
        }
    }

    public void drawVerticalLines(Canvas canvas, int expectedLine, List<CollegeLines.YearLine> lines) {
        if (lines == null || lines.size() < 1) {
            return;
        }

        int x;
        int y;
        linePaint.setStrokeWidth(verticalLineWidth);
        linePaint.setColor(verticalLineColor);
        for (CollegeLines.YearLine yearLine : lines) {
            if(yearLine.line>0) {
                x = yearToX(yearLine.year);
                y = scoreToY(yearLine.line);

                // Drop lines start one line width above the X axis and end at each positive point;
                // non-positive lines get none.
                canvas.drawLine(x, origin.y-commonLineWidth, x, y, linePaint);
            }
        }

        // The expected line's drop is drawn in the current-year column, and only when the list is
        // non-empty.
        if(expectedLine>0) {
            x = yearToX(currentYear);
            y = scoreToY(expectedLine);

            canvas.drawLine(x, origin.y-commonLineWidth, x, y, linePaint);
        }
    }
    public void drawYearLine(Canvas canvas, int expectedLine, List<CollegeLines.YearLine> lines, int color, int textColor) {
        if (lines == null || lines.size() < 1) {
            return;
        }

        int size = lines.size();
        // 设置线
        linePaint.setColor(color);
        valueTextPaint.setColor(textColor);

        // 绘制每一个分析
        int startPointX, startPointY;
        startPointX = origin.x;
        startPointY = origin.y;
        boolean first = true;
        linePoints.clear();
        for (int i = 0; i < size; i++) {
            CollegeLines.YearLine yearLine = lines.get(i);
            if(yearLine.line<=0) {
                continue;
            }
            int nextPointX = yearToX(yearLine.year);
            int nextPointY = scoreToY(yearLine.line);


            // The first positive point is joined by a horizontal lead-in from the Y axis at its
            // own height.
            if (first) {
                startPointX = origin.x;
                startPointY = nextPointY;
                first = false;
            }

            // 画线
            pointPaint.setColor(color);

            linePaint.setStrokeWidth(dataLineWidth);

            // Segments are drawn in list order, so the polyline follows whatever order
            // computeRange's sort left.
            canvas.drawLine(startPointX, startPointY, nextPointX, nextPointY, linePaint);
            linePoints.add(new Point(nextPointX, nextPointY));

            startPointX = nextPointX;
            startPointY = nextPointY;

        }
        // Without any drawn point, the expected segment starts from the coordinates of the list's
        // last entry.
        if (expectedLine > 0) {
            CollegeLines.YearLine lastYear = lines.get(lines.size() - 1);
            // 画线 和 期望分标识
            int myNextPointX = yearToX(currentYear);
            int myNextPointY = scoreToY(expectedLine);

            int lastPointX = first ? yearToX(lastYear.year) : startPointX;
            int lastPointY = first ? scoreToY(lastYear.line) : startPointY;
            pointPaint.setColor(accentColor);
            pointPaint.setColor(color);
            linePaint.setStrokeWidth(dataLineWidth);
            canvas.drawLine(lastPointX, lastPointY, myNextPointX, myNextPointY, linePaint);

            // 画圆
            pointPaint.setColor(Color.WHITE);
            // The white fill covers the line end before the ring is stroked over it.
            canvas.drawCircle(myNextPointX, myNextPointY, pointRadius, pointPaint);
            canvas.drawCircle(myNextPointX, myNextPointY, pointRadius, linePaint);
        }

        // 画最后点和文字
        linePaint.setColor(color);
        linePaint.setStrokeWidth(dataLineWidth);
        int j = -1;
        // Markers and labels are drawn after all segments so that the circles cover the joints. j
        // advances over non-positive entries, so each stored point is paired with the entry that
        // produced it.
        for(int i=0;i<linePoints.size();i++) {
            Point point = linePoints.get(i);
            do {
                j++;
            } while (j < lines.size() && lines.get(j).line <= 0);
            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle(point.x, point.y, pointRadius, pointPaint);

            canvas.drawCircle(point.x,point.y,pointRadius,linePaint);

            if(j<lines.size()) {
                if(lines.get(j).line == 0) {
                    myScoreText = String.valueOf(lines.get(j + 1).line);
                }
                else {
                    myScoreText = String.valueOf(lines.get(j).line);
                }
                // The label sits above the point unless shouldDrawLabel sends it below to keep it
                // clear of the other series.
                if(shouldDrawLabel(lines.get(j).line,lines.get(j).year)) {
                    drawLabel(canvas, point.x, point.y - pointRadius - labelMarginBottom, myScoreText, color, true);
                }
                else {
                    drawLabel(canvas, point.x, point.y + pointRadius + labelMarginBottom, myScoreText, color, false);
                }
            }
        }
    }

    /**
     * Draws a white disc, a ring and an inner dot of 5/9 of the radius in myPointColor at the
     * current year, with a label above; for example, a radius of 9 gives an inner dot of 5.
     */
    private void drawMyPoint(int myScore, Canvas canvas) {
        if(myScore>=0) {
            int score = myScore;
            // draw my score
            valueTextPaint.setColor(myLabelColor);
            int xSource = yearToX(currentYear);
            int ySource = scoreToY(score);

            pointPaint.setColor(Color.WHITE);
            canvas.drawCircle(xSource, ySource, pointRadius, pointPaint);
            linePaint.setColor(myPointColor);
            linePaint.setStrokeWidth(commonLineWidth);

            canvas.drawCircle(xSource, ySource, pointRadius, linePaint);

            pointPaint.setColor(myPointColor);

            canvas.drawCircle(xSource, ySource, pointRadius * 5 / 9,  pointPaint);
            drawLabel(canvas, xSource, ySource - pointRadius, "你在这里", myPointColor, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        if (origin == null) {
            origin = new Point();
        }

        origin.x = getPaddingLeft();
        // The origin sits above the bottom padding plus labelHeight, leaving room for the year
        // labels.
        origin.y = viewHeight - getPaddingBottom() - labelHeight;

        plotWidth = (viewWidth - origin.x - getPaddingRight());
        plotHeight = (origin.y - getPaddingTop());

        linePaint.setStrokeWidth(commonLineWidth);
        drawAxes(canvas);


        // Clipping is applied between save and restoreToCount, so the axes drawn earlier stay
        // whole while the data layers are clipped.
        int saved = canvas.save();
        if(animated) {
            canvas.clipRect(clipRect);
        }
        // 先画所有竖线
        if((dataFlags&FLAG_YIBEN) == FLAG_YIBEN) {
            drawVerticalLines(canvas, yibenExpectLine, yibenLines);
        }

        if((dataFlags&FLAG_ERBEN) == FLAG_ERBEN) {
            drawVerticalLines(canvas, erbenExpectLine, erbenLines);
        }

        // 画一本和二本线
        if ((dataFlags&FLAG_YIBEN) == FLAG_YIBEN) {
            drawYearLine(canvas, yibenExpectLine, yibenLines, yibenLineColor, valueTextColor);

            if ((dataFlags&FLAG_ERBEN) == FLAG_ERBEN) {
                drawYearLine(canvas, erbenExpectLine, erbenLines, erbenLineColor, valueTextColor);
            }
        } else {
            // With no yiben data this draws the erben series; when erben is absent too,
            // drawYearLine returns on the null or empty list.
            drawYearLine(canvas, erbenExpectLine, erbenLines, erbenLineColor, valueTextColor);
        }

        drawMyPoint(myScore, canvas);

        canvas.restoreToCount(saved);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The clip is reset to the whole view on every size change.
        clipRect.left = 0;
        clipRect.right = w;
        clipRect.top = 0;
        clipRect.bottom = h;
    }
}
