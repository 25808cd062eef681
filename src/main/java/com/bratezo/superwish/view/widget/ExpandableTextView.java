package com.bratezo.superwish.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;

/**
 * A view that contains a TextView with a maximum number of lines
 * which expand/collapse on click.
 * <p>
 * The default maximum number of lines is 8.
 * <p>
 * If the text contained in the TextView has no more lines than the
 * maximum, then the expand/collapse button is not shown, and this
 * component behaves exactly as a TextView.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
	private static final int DEFAULT_MAX_LINES = 8;
	private static final int DEFAULT_ANIM_DURATION = 300;
	private static final float DEFAULT_ANIM_ALPHA = 0.7f;

	protected TextView contentView;
	protected TextView toggleView;

	private int maxLines;
	int scrollOffset;
	int animationDuration;
	float animationAlpha;
	private boolean collapsed = true;
	boolean interceptTouch; // True if touch is being intercepted - used during collapse/expand animations
	private boolean needsMeasure; // True if the text changed and the contentView needs to be measured again

	private Drawable expandDrawable;
	private Drawable collapseDrawable;

	// Used to tell if text was expanded or collapsed
	private SparseBooleanArray expandStates;
	// Position of this adapter's data to be expanded or collapsed
	private int position;

	// Height of this view when collapsed, and height of the full text
	private int collapsedHeight;
	private int fullTextHeight;

	public ExpandableTextView(Context context) {
		super(context);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);

	}

	@TargetApi(11)
	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	/**
	 * Needs a laid-out TextView, since getLayout() is null before layout. getLineTop(lineCount) is
	 * the bottom of the last line, so the result is the height of all lines plus top and bottom
	 * compound padding.
	 */
	private static int computeTextHeight(TextView tv) {
		int vpadding = tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
		return tv.getLayout().getLineTop(tv.getLineCount()) + vpadding;
	}

	private void readAttributes(AttributeSet attrs) {
		int attrsArray[] = AttrStyleables.ExpandableTextView;
		TypedArray arr = getContext().obtainStyledAttributes(attrs, attrsArray);

		// Read max lines, default is 8
		maxLines = arr.getInt(0, DEFAULT_MAX_LINES);

		// Read animation duration, default is 300
		animationDuration = arr.getInt(1, DEFAULT_ANIM_DURATION);

		// Read animation alpha, default is 0.7
		animationAlpha = arr.getFloat(2, DEFAULT_ANIM_ALPHA);

		// Read expand drawable
		expandDrawable = arr.getDrawable(3);

		// Read collapse drawable
		collapseDrawable = arr.getDrawable(4);

		arr.recycle();
	}

	private void updateToggleText(boolean collapsed) {
		toggleView.setText(collapsed ? getResources().getString(R.string.expand_all)
			: getResources().getString(R.string.unexpand_all));
	}

	private static boolean isHoneycombOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	@Override
	protected void onFinishInflate() {
		initViews();
	}

	private void initViews() {
		contentView = (TextView) findViewById(R.id.expandable_text);
		contentView.setOnClickListener(this);
		toggleView = (TextView) findViewById(R.id.expand_collapse);
		updateToggleText(collapsed);
		toggleView.setOnClickListener(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Intercept touch events while a collapse/expand animation is running
		return interceptTouch;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The two-pass measure below runs only once after each setText. Hidden views skip it and
		// the flag stays set until the view is shown again.
		if (!needsMeasure || getVisibility() == GONE) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		needsMeasure = false;
		toggleView.setVisibility(GONE);
		// Lift the line limit so this first pass measures the whole text and getLineCount() gives
		// the true count.
		contentView.setMaxLines(Integer.MAX_VALUE);

		// Measure
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Text that fits keeps the toggle GONE and no line limit, so clicks do nothing.
		if (contentView.getLineCount() <= maxLines) {
			return;
		}

		// Taken from the unlimited pass, before any clamping, so it is the height of the whole
		// text.
		fullTextHeight = computeTextHeight(contentView);

		// Setup for collapse
		if (collapsed) {
			// Only the collapsed state is clamped. The expanded state keeps every line.
			contentView.setMaxLines(maxLines);
		}
		toggleView.setVisibility(VISIBLE);

		// Re-measure with new setup
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (collapsed) {

			contentView.post(new ExpandableTextHeightUpdater(this));
			// This is the target height that onClick animates back to on collapse.
			collapsedHeight = getMeasuredHeight();
		}
	}

	/**
	 * Sets the text to be displayed and marks the view to be measured again.
	 * The view is hidden when the text is empty.
	 */
	public void setText(CharSequence text) {
		needsMeasure = true;
		contentView.setText(text);
		// Null or empty text hides the whole view, so onMeasure skips the recount until text is
		// shown.
		setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
	}

	/**
	 * Returns the text displayed in the contentView.
	 */
	public CharSequence getText() {
		return contentView == null ? "" : contentView.getText();
	}

	@Override
	public void onClick(View v) {
		// The toggle is visible only when the text exceeds maxLines.
		if (toggleView.getVisibility() != VISIBLE) {
			return;
		}

		collapsed = !collapsed;
		updateToggleText(collapsed);

		// expandStates is only set by bind(). Storing the new state lets a reused row restore it
		// later.
		if (expandStates != null) {
			expandStates.put(position, collapsed);
		}

		// Raised before the animation starts so children get no touches while it runs.
		interceptTouch = true;
		Animation animation;
		if (collapsed) {
			animation = new ExpandableTextAnimation(this, this, getHeight(), collapsedHeight);
		} else {
			SuperwishApplication.getAnalytics().onEvent(
				"SchoolExpand");
			// Expand target is the current height plus the hidden part of the text. For example,
			// height 200, full text 300 and content 160 give 340.
			animation = new ExpandableTextAnimation(this, this, getHeight(), getHeight() +
			                                                                 fullTextHeight -
			                                                                 contentView.getHeight());
		}
		animation.setFillAfter(true);
		animation.setAnimationListener(new ExpandableTextAnimationListener(this));
		// Drops any running or filled-after animation before the new one starts from getHeight().
		clearAnimation();
		startAnimation(animation);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	static void setViewAlpha(View v, float alpha) {
		// View.setAlpha exists from API 11. Older versions fake it with a zero-length
		// AlphaAnimation that keeps its end state.
		if (isHoneycombOrLater()) {
			v.setAlpha(alpha);
		} else {
			AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
			// Make it instantaneous and stay that way
			animation.setDuration(0);
			animation.setFillAfter(true);
			v.startAnimation(animation);
		}
	}

	/**
	 * Binds the text together with its saved expand state.
	 *
	 * @param text         The new text to be displayed.
	 * @param expandState  The expand states of the whole data list.
	 * @param position     The position of the current data in the whole list.
	 */
	public void bind(final CharSequence text, final SparseBooleanArray expandState,
	                 final int position) {
		expandStates = expandState;
		this.position = position;
		// A position that was never stored is treated as collapsed.
		boolean collapsed = expandState.get(position, true);
		// Clears a fill-after animation left from a previous binding of this reused view.
		clearAnimation();
		this.collapsed = collapsed;
		updateToggleText(collapsed);
		// Set after collapsed is restored, so the next measure clamps or expands correctly.
		setText(text);
		// Requires layout params, i.e. the view must already have a parent.
		getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		requestLayout();
	}
}
