/*
 * Draws a ring chart of PieItems with an optional view in each slice and a leader line and text
 * label beside it, and handles press and select touches. Items added through addItem are laid out
 * lazily: layoutItems fixes each item's angles, radii and paths on the next onDraw while
 * layoutDone is false, or at once in relayout. Sweeps follow item values, or are equal when the
 * total is zero or less, and adjacent slices are separated by one degree. A touch is turned into
 * polar coordinates and hit-tested; a press and release on the same item selects it and notifies
 * the listener. While the intro animation runs, onDraw covers the ring from animStart to a full
 * turn with a mask.
 */
package com.bratezo.superwish.view.widget.pieview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;

import java.util.ArrayList;
import java.util.List;

public class PieButtonLayout extends FrameLayout {
	/**
	 * Ring geometry in pixels: slices span innerRadius to innerRadius+ringWidth, and the active
	 * path spans innerRadius to innerRadius+pressedRingWidth.
	 */
	int innerRadius;
	int ringWidth;
	private int pressedRingWidth;
	private int startAngle;
	private int textSize;
	private int textColor;
	private int strokeColor;
	private int lineWidth;
	private int labelInterval;
	private int labelTextBottomInterval;
	private int iconRotation;
	private OnPieItemClickListener onItemClickListener = null;
	private int maskColor;

	private Paint normalPaint;
	private Paint pressedPaint;
	private Paint textPaint;
	private Paint linePaint;
	/**
	 * Set from half the measured size during onDraw whenever either coordinate is zero or less.
	 */
	Point center;
	/**
	 * Drawn and hit-tested in insertion order; findItem returns the first match.
	 */
	List<PieItem> items;
	int itemSize;
	private Context context;

	private PieItem pressedItem = null;
	/**
	 * Cleared by addItem and set by onDraw after layoutItems; setItemSelected also calls the
	 * listener only when it is true.
	 */
	boolean layoutDone = false;
	private boolean moved = false;
	private int downX;
	private int downY;

	public static final int DEGREES_IN_CIRCLE = 360;

	/**
	 * readAttributes is not called here, so the radii, ring widths, colours and text size stay 0.
	 */
	public PieButtonLayout(Context context) {
		super(context);
		initPaints(context);
	}

	public PieButtonLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		initPaints(context);
	}

	public PieButtonLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		initPaints(context);
	}

	/**
	 * The cast truncates toward zero. Example: -0.5 rad gives -28.
	 */
	private int toDegrees(double arc) {
		DebugLog.debug("arc to angle", "arc = " + arc);
		return (int) (180 * arc / Math.PI);
	}

	/**
	 * Builds a ring sector between two radii. Angles are in degrees from the +x axis and grow
	 * clockwise on screen because y points down.
	 */
	final Path makePath(int startAngle, int nextAngle, int innerRadius,
			int outerRadius, Point center) {
		DebugLog.debug("makePath", "start, end = " + startAngle + ", " + nextAngle);
		Path path = new Path();

		// A full turn is built from an inner circle and an outer circle drawn in opposite
		// directions. Under the default non-zero winding fill the inside of the inner circle sums
		// to zero and stays empty, so only the ring is filled.
		if (nextAngle - startAngle >= 360) {
			// add a special case to handle 360-degree arcs
			path.addCircle(center.x, center.y, innerRadius,
					Path.Direction.CW);
			path.addCircle(center.x, center.y, outerRadius,
					Path.Direction.CCW);
			path.close();
		} else {
			RectF outer = new RectF(center.x - outerRadius, center.y
					- outerRadius, center.x + outerRadius, center.y
					+ outerRadius);
			RectF inner = new RectF(center.x - innerRadius, center.y
					- innerRadius, center.x + innerRadius, center.y
					+ innerRadius);
			// The inner arc runs forward from a fresh start point and the outer arc runs back, so
			// close() joins them into one sector outline.
			path.arcTo(inner, startAngle, nextAngle - startAngle, true);
			path.arcTo(outer, nextAngle, startAngle - nextAngle, false);
			path.close();
		}

		return path;
	}

	private PieItem findItem(float touchX, float touchY) {
		DebugLog.debug("findItem", "x, y = " + touchX + " ," + touchY);
		// find polar coordinates
		float x = touchX - center.x;
		float y = touchY - center.y;
		// The radius is truncated to whole pixels. atan2 with y pointing down gives the same
		// clockwise angle used by the arcs. Example: a touch straight above centre gives -90,
		// stored as 270.
		int r = (int) Math.sqrt(x * x + y * y);
		int theta = toDegrees(Math.atan2(y, x)) % 360;

		if (theta < 0) {
			theta += 360;
		}

		DebugLog.debug("findItem", "r, angle = " + r + " ," + theta);
		for (PieItem item : items) {
			if (isAngleInItem(r, theta, item)) {
				return item;
			}
		}

		return null;
	}

	/**
	 * Removes one character at a time and appends "..." until the text fits. If even an empty
	 * prefix is too wide it returns "..." alone. Text that already fits is returned unchanged.
	 */
	private String ellipsize(String text, float width, Paint paint) {
		int n = text.length();
		int i = 0;
		String result = text;

		// make sure the text fits in the area allotted
		while (paint.measureText(result) > width && i < n) {
			i++;
			result = text.substring(0, n - i) + "...";
		}

		return i == n ? "..." : result;
	}

	private void layoutItems() {
		// An empty list lays out nothing, which also avoids dividing by zero on the next lines.
		if (items.size() < 1) {
			return;
		}
		int inR = innerRadius;

		int outR = innerRadius + ringWidth;
		int totalCount = getTotalCountValue();
		int itemSweep = 360 / items.size() - 1;
		int nextAngle = startAngle;
		// 已分配角度的累计
		int totalAgle = 0;
		for (int i = 0; i < items.size(); ++i) {
			PieItem item = items.get(i);
			View slice = item.getView();
			Path itemPath;
			Path activePath;
			if (totalCount <= 0) {
				// 平均分配itemSweep
				itemSweep = 360 / items.size() - 1;
				itemPath = makePath(nextAngle, nextAngle + itemSweep, inR,
						outR, center);
				activePath = makePath(nextAngle, nextAngle + itemSweep, inR,
						inR + pressedRingWidth, center);
			} else {

				// Sweeps are rounded to whole degrees. The last item absorbs any rounding drift.
				// Example: seven equal values give 51 each (357 in all), so the last gets 54
				// before the gap degree is taken.
				itemSweep = (int) Math.round(360 * item.getValue() * 1.0
						/ totalCount);
				totalAgle += itemSweep;
				if (i == items.size() - 1 && totalAgle != 360) {
					itemSweep = itemSweep + (360 - totalAgle);
				}
				// Every slice but a full 360 gives up one degree for the gap. A single valued item
				// therefore keeps a closed ring, but with an equal split a single item gets 359.
				if (itemSweep < 360) {
					itemSweep--;
				}
				itemPath = makePath(nextAngle, nextAngle + itemSweep, inR,
						outR, center);
				activePath = makePath(nextAngle, nextAngle + itemSweep, inR,
						inR + pressedRingWidth, center);
			}
			item.setGeometry(nextAngle, itemSweep, inR, outR, itemPath,
					inR + pressedRingWidth, activePath);
			if (slice != null) {
				slice.measure(slice.getLayoutParams().width,
						slice.getLayoutParams().height);
				int w = slice.getMeasuredWidth();
				int h = slice.getMeasuredHeight();
				// The item view is centred on the mid-radius at the middle of its slot, gap
				// included. Example: nextAngle 0 and sweep 89 put it at 45°.
				int r = inR + (outR - inR) / 2;
				double angle = toRadians(nextAngle + (itemSweep + 1) / 2);
				int y = (int) (r * Math.sin(angle)) + center.y - h / 2;
				int x = (int) (r * Math.cos(angle)) + center.x - w / 2;
				slice.layout(x, y, x + w, y + h);
			}
			nextAngle += itemSweep + 1;
		}
	}

	/**
	 * Called by each constructor after readAttributes, so the stroke colour, text colour and text
	 * size read there reach the paints. It also creates items and center.
	 */
	private void initPaints(Context context) {
		items = new ArrayList<PieItem>();
		Resources res = context.getResources();
		// FrameLayout skips onDraw unless this flag is cleared.
		setWillNotDraw(false);
		setDrawingCacheEnabled(false);

		center = new Point(0, 0);

		normalPaint = new Paint();
		normalPaint.setColor(res.getColor(R.color.pie_button_bg));
		normalPaint.setAntiAlias(true);

		pressedPaint = new Paint();
		pressedPaint.setColor(res.getColor(R.color.pie_button_pressed));
		pressedPaint.setAntiAlias(true);

		linePaint = new Paint();
		linePaint.setColor(strokeColor);
		linePaint.setStrokeWidth(3.0f);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setAntiAlias(true);

		textPaint = new Paint();
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);

		this.context = context;

		itemSize = (int) context.getResources().getDimension(
				R.dimen.pie_button_item_size);
		iconRotation = 0;
		labelInterval = context.getResources().getDimensionPixelOffset(
				R.dimen.pie_lable_interval_tag); // 标出文字和小线之间的间距
		labelTextBottomInterval = context.getResources()
				.getDimensionPixelOffset(
						R.dimen.pie_lable_text_interval_bottom); // 标出文字与文
																	// 字正下方的最小间距
		maskColor = context.getResources().getColor(
				R.color.circle_mask_view_color);
	}

	/**
	 * The defaults apply in pixels when an attribute is absent.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				AttrStyleables.PieButtonLayout);
		innerRadius = a.getDimensionPixelOffset(AttrStyleables.PieButtonLayout_pieInnerRadius, 200);
		ringWidth = a.getDimensionPixelOffset(AttrStyleables.PieButtonLayout_pieRadiusInc, 100);
		pressedRingWidth = a.getDimensionPixelOffset(AttrStyleables.PieButtonLayout_piePressRadiusInc, 150);
		startAngle = a.getInt(AttrStyleables.PieButtonLayout_pieStartAngle, 0);
		textSize = a.getDimensionPixelOffset(AttrStyleables.PieButtonLayout_pielabelTextSize, 20);
		textColor = a.getColor(AttrStyleables.PieButtonLayout_pielabelTextColor, 0);
		strokeColor = a.getColor(AttrStyleables.PieButtonLayout_pieLineColor, 0);
		lineWidth = a.getDimensionPixelOffset(AttrStyleables.PieButtonLayout_pieRectLength, 10);
		a.recycle();
	}

	private void drawPath(Canvas canvas, Path path, Paint paint) {
		if (path != null) {
			canvas.drawPath(path, paint);
		}
	}

	@SuppressLint("NewApi")
	private void drawItemView(Canvas canvas, PieItem item) {
		final View view = item.getView();
		int count = canvas.save();

		if (view != null) {
			// 设置画卷区域(canvas)
			canvas.translate(view.getX(), view.getY());
			// 设置旋转
			if (view instanceof PieLabelView) {
				((PieLabelView) view).setDegrees(-iconRotation);
			}
			view.draw(canvas);
		}
		canvas.restoreToCount(count);
	}

	/**
	 * r is where the leader line starts and offset is where it bends. xmin and xmax bound the
	 * ellipsis width. labels collects the boxes of labels already drawn in this pass.
	 */
	private void drawLabel(Canvas canvas, PieItem item, int x, int y, float r,
			float offset, int xmin, int xmax, List<RectF> labels) {
		int startAngle = item.getStartAngle();
		int sweepAngle = item.getSweepAngle();
		String text = item.getLabel();

		if (sweepAngle <= 0 && TextUtils.isEmpty(text)) {
			return;
		}

		// These shared paints are recoloured per item, which is why onDraw sets a fill colour
		// again before each slice.
		linePaint.setColor(item.getLabelColor());
		textPaint.setColor(item.getLabelColor());
		normalPaint.setColor(item.getLabelColor());

		// Converts the clockwise screen angle so that sin gives x and cos gives y. Example:
		// mid-angle 0 gives 90, so the point lies right of centre; mid-angle 90 gives 0, so it
		// lies below.
		int angle = 90 - (startAngle + sweepAngle / 2);
		double rad = Math.toRadians(angle);
		double sinA = Math.sin(rad);
		double cosA = Math.cos(rad);
		int px = Math.round((float) x + (float) (r * sinA));
		int py = Math.round((float) y + (float) (r * cosA));
		int dx = Math.round((float) x + (float) (sinA * offset));
		int dy = Math.round((float) (cosA * offset) + y);

		float labelTextSize = textPaint.getTextSize();
		textPaint.setTextAlign(Paint.Align.LEFT);

		// 文字与折线端点之间的距离，标签在左边时为负
		float gap = Math.max(2 * labelTextSize / 3f, 10.0f);
		// offset exceeds r, so the start point lies right of the bend only when the slice's middle
		// is on the left half. That label is then right-aligned with a negative gap.
		if (px > dx) {
			gap = -gap;
			textPaint.setTextAlign(Paint.Align.RIGHT);
		}

		float fx = dx + gap;
		float fy = dy;

		// Room runs from the text anchor to xmin on the left or to xmax on the right.
		text = ellipsize(text, px > dx ? fx - xmin : xmax - fx, textPaint);
		final float width = textPaint.measureText(text);
		boolean clash = true;
		// The label is pushed down to the bottom of any earlier box it overlaps. The pass repeats
		// until it hits none, and since an overlap needs fy below that bottom, each push moves it
		// strictly lower.
		while (clash) {
			clash = false;
			for (RectF test : labels) {
				if (test.intersects(fx, fy, fx + width, fy
						+ labelTextSize + labelTextBottomInterval)) {
					clash = true;
					fy = Math.max(fy, test.bottom);
					break;
				}
			}
		}
		// Side length of the small square marker drawn past the text.
		final int width2 = lineWidth;
		// path 绘制
		Path path = new Path();
		// 文字和饼图之间的线
		path.moveTo(px, py);
		path.lineTo(dx, dy);

		if (px > dx) {
			// 绘制在饼图左边
			path.lineTo(dx + 1.1f * gap - width, dy);
			canvas.drawPath(path, linePaint);
			canvas.drawRect(dx + 1.1f * gap - width - width2
					- labelInterval, dy - width2 / 2, dx + 1.1f * gap
					- width - labelInterval, dy + width2 / 2, normalPaint);

		} else {
			// 右边
			path.lineTo(dx + 1.1f * gap + width, dy);
			canvas.drawPath(path, linePaint);
			canvas.drawRect(dx + 1.1f * gap + width + labelInterval, dy
					- width2 / 2, dx + 1.1f * gap + width + width2
					+ labelInterval, dy + width2 / 2, normalPaint);
		}
		// 绘制文字
		canvas.drawText(text, fx, fy - labelTextBottomInterval, textPaint);
		// Stored so that later labels in the same draw pass avoid this one.
		labels.add(new RectF(fx, fy, fx + width, fy + labelTextSize
				+ labelTextBottomInterval));
	}

	/**
	 * Both radius bounds are inclusive. theta is raised by whole turns until it reaches the start
	 * angle, because accumulated start angles can exceed 360. Example: start 300, sweep 89, touch
	 * at 20 becomes 380, which is inside.
	 */
	private boolean isAngleInItem(int r, int theta, PieItem item) {
		// check inner/outer radius first
		if (item.getInnerRadius() > r || item.getOuterRadius() < r) {
			return false;
		}

		// map the angle to be in the range of the item.
		while (theta < item.getStartAngle()) {
			theta += 360;
		}

		if (item.getStartAngle() <= theta
				&& item.getStartAngle() + item.getSweepAngle() >= theta) {
			return true;
		}

		return false;
	}

	private double toRadians(int angle) {
		return Math.PI * angle / 180;
	}

	/**
	 * 饼图初始化动画
	 */
	int animStart;
	PieAnimState animState = PieAnimState.ANIMATION_END;

	/**
	 * The animator runs 750 ms after a 50 ms delay with deceleration. Its evaluator yields angles
	 * from startAngle to startAngle+360. animState is set to start before the animator begins.
	 */
	private void startAnimation() {

		int startAngle = this.startAngle;
		int endAngle = this.startAngle + PieButtonLayout.DEGREES_IN_CIRCLE;
		ValueAnimator animator = new ValueAnimator();
		animator.setDuration(750l);
		animator.setObjectValues(startAngle);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.setEvaluator(new PieAngleEvaluator(this, startAngle, endAngle));
		ArrayList values = new ArrayList();

		animator.addUpdateListener(new AngleUpdateListener(this, values));
		animator.addListener(new AngleAnimatorListener(this, values));
		animState = PieAnimState.ANIMATION_START;
		animator.setStartDelay(50l);
		animator.start();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 设置默认实际到圆心,这样饼图分两步绘制完成
		if (center.x <= 0 || center.y <= 0) {
			setCenterPosition(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		}
		// 当确定了View的大小但是没有刷新的时候
		if (!layoutDone && items.size() > 0) {
			layoutItems();
			layoutDone = true;
		}
		// Example: inner 200 and ring 100 give a line start at 270 and a bend at 381.
		float labelRadius = (innerRadius + ringWidth) * 0.9f;
		float textRadius = (innerRadius + ringWidth) * 1.27f;
		List<RectF> labels = new ArrayList<RectF>();
		for (PieItem item : items) {
			// Bail early on invisible items

			if (item.getSweepAngle() <= 0) {
				continue;
			}
			Paint paint;
			if (item.isPressed() || item.isSelected()) {
				paint = pressedPaint;
			} else {
				paint = normalPaint;
			}
			int count = canvas.save();

			// 设置背景颜色
			paint.setColor(item.getColor());
			drawPath(canvas, item.getPath(), paint);
			canvas.restoreToCount(count);
			drawItemView(canvas, item);

			// The same labels list is shared by every item in this pass, so later labels dodge
			// earlier ones.
			drawLabel(canvas, item, center.x, center.y, labelRadius,
					textRadius, 0, getWidth(), labels);
		}
		if (animState == PieAnimState.ANIMATION_ING) {
			// The mask is one pixel wider than the ring on each side, so slice edges beyond
			// animStart stay hidden.
			Path circlePath = makePath(animStart, startAngle
					+ PieButtonLayout.DEGREES_IN_CIRCLE, innerRadius - 1,
					innerRadius + ringWidth + 1, center);

			normalPaint.setColor(maskColor);
			canvas.drawPath(circlePath, normalPaint);

		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (!isEnabled()) {
			// Don't let disabled views respond to touch events!
			return false;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		int action = event.getActionMasked();
		// DOWN is always consumed, even on a miss, so the view also receives the following UP.
		if (MotionEvent.ACTION_DOWN == action) {
			downX = x;
			downY = y;
			moved = false;

			pressedItem = findItem(x, y);

			if (pressedItem != null) {
				DebugLog.debug("touch", "item != null startAngle = " + pressedItem.getStartAngle());
				pressedItem.setPressed(true);
				// 重绘View
				invalidate();
			} else {
				DebugLog.debug("touch", "item == null");
			}

			return true;
		} else if (MotionEvent.ACTION_UP == action) {
			// Pressed state is always cleared on UP. Selection and the listener only follow when
			// the release lands on an item with the same id as the press.
			if (pressedItem != null) {
				pressedItem.setPressed(false);
				invalidate();
			}
			PieItem item = findItem(x, y);

			if (item != null && pressedItem != null
					&& item.getId() == pressedItem.getId()) {
				if (pressedItem != null) {
					// Clearing every item first keeps at most one selected.
					clearSelection();
					pressedItem.setSelected(true);
					invalidate();
				}
				if (onItemClickListener != null && pressedItem != null) {
					setSelectItem(pressedItem);
				}
			}
		} else if (MotionEvent.ACTION_CANCEL == action) {
			// 取消时清除按下状态
			if (pressedItem != null) {
				pressedItem.setPressed(false);
				invalidate();
			}
		} else if (MotionEvent.ACTION_MOVE == action) {
			if (x != downX || y != downY) {
				moved = true;
			}
		}
		// Events other than DOWN report as not handled.
		return false;
	}

	/**
	 * Changes the existing Point in place, so a Point handed to setCenter sees the change.
	 */
	public void setCenterPosition(int x, int y) {
		if (center == null) {
			this.center = new Point(x, y);
		} else {
			center.x = x;
			center.y = y;
		}
	}

	/**
	 * Only builds the item; it is drawn once passed to addItem.
	 */
	public PieItem addTextItem(String text, int id, int weight, int group) {
		PieLabelView view = new PieLabelView(this, context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setMinimumWidth(itemSize);
		view.setMinimumHeight(itemSize);
		view.setLayoutParams(new FrameLayout.LayoutParams(itemSize, itemSize));
		PieItem item = new PieItem(view, id);
		item.setWeight(weight);
		item.setGroup(group);
		return item;
	}

	public PieItem addImageItem(int imageResourceId, int id, int weight,
			int group) {
		ImageView view = new ImageView(context);
		view.setImageResource(imageResourceId);
		view.setMinimumWidth(itemSize);
		view.setMinimumHeight(itemSize);
		view.setScaleType(ImageView.ScaleType.CENTER);
		view.setLayoutParams(new FrameLayout.LayoutParams(itemSize, itemSize));
		PieItem item = new PieItem(view, id);
		item.setWeight(weight);
		item.setGroup(group);
		return item;
	}

	/**
	 * No view is attached, so only the slice and its label are drawn. The callers pass the slice
	 * colour as weight.
	 */
	public PieItem addPlainItem(int id, String text, int weight, int group) {
		PieItem item = new PieItem(null, id);
		item.setColor(weight);
		item.setLabel(text);
		return item;
	}

	/**
	 * Clearing layoutDone makes the next onDraw rebuild every item's geometry.
	 */
	public void addItem(PieItem item) {
		this.items.add(item);
		this.invalidate();
		this.layoutDone = false;
	}

	/**
	 * Geometry is computed at once. If the centre is not yet known, the paths were built around it
	 * anyway, so layout is redone on the next draw.
	 */
	public void relayout(boolean animate) {
		// 重新计算各条目的角度和路径
		this.layoutItems();
		if (this.center.x <= 0 || this.center.y <= 0) {
			this.layoutDone = false;
			invalidate();
		}
		if (animate) {
			startAnimation();
		}

	}

	/**
	 * 清除饼图条目选中状态
	 */
	private void clearSelection() {
		for (PieItem item : items) {
			item.setSelected(false);
		}
	}

	public int getStartAngle() {
		return this.startAngle;
	}

	public void setCenter(Point center) {
		this.center = center;
	}

	/**
	 * 获得所有条目数值的总量
	 */
	private int getTotalCountValue() {
		int result = 0;
		if (this.items != null) {
			for (PieItem item : items) {
				result += item.getValue();
			}
			return result;
		}
		return result;
	}

	private void setSelectItem(PieItem pressedItem) {

		if (onItemClickListener != null) {
			onItemClickListener.onItemClick(pressedItem);
		}

	}

	/**
	 * Returns the first item with that id, or null if none matches.
	 */
	public PieItem findItemById(int id) {
		for (PieItem item : items) {
			if (item.getId() == id) {
				return item;
			}
		}
		return null;
	}

	public void setOnItemClickListener(OnPieItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	/**
	 * 设置初始条目，同时设置主页对应选中的条目
	 * 
	 * @param initItemId
	 */
	public void setItemSelected(int initItemId) {
		if (isEnabled() && items != null) {
			for (PieItem item : items) {
				if (item.getId() == initItemId) {
					if (!item.isSelected()) {
						clearSelection();
						item.setSelected(true);
						if (layoutDone) {
							setSelectItem(item);
						}
					}
					break;
				}
			}
			postInvalidate();
		}
	}

}
