/*
 * Draws a filled ring segment between two angles, plus a fixed light grey notch across the bottom
 * of the ring. Angles run clockwise from 3 o'clock, so the defaults 92 to 448 sweep 356 degrees
 * and leave the 88 to 92 band, which straddles 6 o'clock, for the notch.
 */
package com.bratezo.superwish.view.widget;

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

import com.bratezo.superwish.AttrStyleables;

public class MyScoreMaskView extends View {

	/**
	 * Ring thickness in pixels, replaced by the rimsize attribute when attributes are given.
	 */
	private int strokeWidth = 15;  //想要的宽度
	private int startAngle = 92; 
	private int endAngle = 448; //顺时针画弧,0度为3点钟方向
	/**
	 * Stays 0, fully transparent, when no attributes are given or rimbackcolor is absent.
	 */
	private int color; //想要的颜色
	
	private Point center; 
	private Paint paint; //画笔 
	
	public MyScoreMaskView(Context context) {
		super(context);
		initAttrs(context,null);
	}
	
	public MyScoreMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context,attrs);
	}
	
	public MyScoreMaskView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context,attrs);
	}
	
	private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.MyScoreMaskView);
            strokeWidth = a.getDimensionPixelOffset(AttrStyleables.MyScoreMaskView_rimsize, 15);
            color = a.getColor(AttrStyleables.MyScoreMaskView_rimbackcolor, 0);
            a.recycle();
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
    }
	
	public void setAngles(int startAngle, int endAngle) {
		this.startAngle = startAngle;
		this.endAngle = endAngle;
		this.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//计算初始点,即外接圆的中点
        if(center == null)
        	center = new Point();
        center.set(getMeasuredWidth() / 2, getMeasuredHeight()/ 2);
        
        // Reset on every frame because the notch pass below leaves the paint grey.
        paint.setColor(color);
        
        //画已完成扇形区域
        canvas.drawPath(buildArcPath(startAngle, endAngle, getMeasuredHeight()/2, getMeasuredHeight()/2 - strokeWidth, center), paint);
        //画底部间隔
        paint.setColor(Color.rgb(0xf8, 0xf8, 0xf8));
        // Both passes take the outer radius from half the height, so on a view wider than tall the
        // ring fits the height and is centred horizontally.
        canvas.drawPath(buildArcPath(88, 92, getMeasuredHeight()/2, getMeasuredHeight()/2 - strokeWidth, center), paint);
	}
	
	
	/**
	 * Builds a closed band: the outer arc starts a new contour, the inner arc runs back the
	 * opposite way, and close joins the inner end to the outer start. For 92 to 448 the outer arc
	 * sweeps +356 and the inner arc starts at 448 and sweeps -356.
	 */
	private Path buildArcPath(int startAngle, int endAngle, int radius, int radius2, Point center) {
		Path arcPath = new Path();
		RectF oval = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
		RectF oval2 = new RectF(center.x - radius2, center.y - radius2, center.x + radius2, center.y + radius2);
		arcPath.arcTo(oval, startAngle, (endAngle - startAngle), true);
		// With forceMoveTo false, arcTo first draws a straight line from the outer arc's end to
		// the inner arc's start.
		arcPath.arcTo(oval2, (endAngle), (startAngle-endAngle), false);
		arcPath.close();
		return arcPath;
	}
	
}
