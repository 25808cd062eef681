/*
 * Lays out a vertical strip of item views around the current item in an off-screen LinearLayout
 * and draws it shifted so that the current item sits in the middle slot, moved by scrollingOffset
 * during a scroll. The base class calls onItemsChanged after every change of item or offset; that
 * rebuilds the strip, measures it against the view's width and invalidates. itemHeight comes from
 * the first row after each layout pass and serves as the base class's item size, so scrollBy does
 * nothing until a layout has run.
 */
package com.bratezo.superwish.view.widget.spinnerwheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: visibleItems rows high, the current item in the middle row between two
 * selection dividers.
 */
public class WheelVerticalView extends AbstractWheel {
    /**
     * Never added as a child; it is measured, laid out and drawn by hand in layoutItems and
     * onDraw.
     */
    private final LinearLayout itemsLayout;
    /** Index of the item at the top of itemsLayout. */
    private int firstItem;
    private int itemHeight;
    private final Drawable selectionDivider;
    /**
     * 2 px when the attribute is absent.
     */
    private final int selectionDividerHeight;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.abstractWheelViewStyle);
    }

    public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.AbstractWheelView, defStyle, 0);
        selectionDivider = a.getDrawable(AttrStyleables.AbstractWheelView_selectionDivider);
        a.recycle();
        a = context.obtainStyledAttributes(attrs, AttrStyleables.WheelVerticalView, defStyle, 0);
        selectionDividerHeight = a.getDimensionPixelSize(AttrStyleables.WheelVerticalView_selectionDividerHeight, 2);
        a.recycle();
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected float getMotionEventPosition(MotionEvent event) {
        return event.getY();
    }

    @Override
    protected float getVelocity(VelocityTracker tracker) {
        return tracker.getYVelocity();
    }

    @Override
    protected int getItemDimension() {
        return itemHeight;
    }

    /**
     * Fills itemsLayout with the items around the current one, half the visible rows and one more
     * on each side, reusing the views it held.
     */
    @Override
    protected void onItemsChanged() {
        // The current rows are set aside and handed to the adapter one by one as convertView, so a
        // rebuild reuses views instead of inflating new ones.
        List<View> cached = new ArrayList<View>();
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            cached.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = getItemsCount();
        // With visibleItems 4, half is 3 and the strip covers currentItem-3 to currentItem+3,
        // seven rows, leaving a spare row beyond the visible ones on each side.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem;
        for (int i = currentItem - half; i <= currentItem + half && count > 0; i++) {
            int index = i;
            if (isCyclic) {
                // A cyclic wheel wraps the index for the adapter but keeps the unwrapped i in
                // firstItem, so with current 0, firstItem is -3 and onDraw still finds the current
                // row 3 rows down.
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            if (itemsLayout.getChildCount() == 0) {
                // On a non-cyclic wheel the first kept row can be later than currentItem-half;
                // with current 0 it is 0.
                firstItem = i;
            }
            View cachedView = cached.isEmpty() ? null : cached.remove(0);
            View view = viewAdapter.getItemView(index, cachedView, itemsLayout);
            if (view != null) {
                itemsLayout.addView(view);
            }
        }
        // Before the first layout the width is 0; onSizeChanged lays the strip out then.
        if (getWidth() > 0) {
            layoutItems(getWidth());
        }
        invalidate();
    }

    private void layoutItems(int width) {
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            // Every row is taken to be as tall as the first.
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit from the parent, the strip's own measured width sets the width.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            itemsLayout.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = itemsLayout.getMeasuredWidth();
        }
        layoutItems(width);
        // E.g. itemHeight 48 and 4 visible items give 192 px plus padding, which resolveSize
        // narrows if the parent limits the height.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutItems(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsLayout.getChildCount() == 0 || itemHeight == 0) {
            return;
        }
        // Top of the middle slot; with height 400 and itemHeight 100 it is 150.
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.save();
        canvas.clipRect(0, getPaddingTop(), getWidth(), getHeight() - getPaddingBottom());
        // Puts the current row at centerTop: with current minus first equal to 3 rows and
        // itemHeight 100, the strip moves up 300 and down 150, then by the scroll offset.
        canvas.translate(0, centerTop - (currentItem - firstItem) * itemHeight + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        if (selectionDivider != null) {
            // One divider just above the middle slot and one just below it, drawn after the
            // restore so they are not clipped and lie over the items.
            selectionDivider.setBounds(0, centerTop - selectionDividerHeight, getWidth(), centerTop);
            selectionDivider.draw(canvas);
            selectionDivider.setBounds(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight + selectionDividerHeight);
            selectionDivider.draw(canvas);
        }
    }
}
