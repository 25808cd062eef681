/*
 * Keeps a current item index and a pixel offset from the centre, and moves both as the user drags
 * or flings or as code sets an item. Touch moves call scrollBy directly. On release a Scroller
 * either flings or eases the offset back to zero, and scrollStep feeds the Scroller's per-frame
 * deltas into scrollBy on each animation frame. scrollBy steps the current item whenever the
 * offset passes half an item and tells the changed listeners, and subclasses redraw through
 * onItemsChanged. The adapter's data observer clamps the current item again whenever the adapter
 * reports a change.
 */
package com.bratezo.superwish.view.widget.spinnerwheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.view.widget.spinnerwheel.adapter.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items that is dragged or flung along one axis and always comes to rest on one item,
 * the current item. Each change of the current item goes to the changed listeners.
 */
public abstract class AbstractWheel extends View {
    /**
     * Milliseconds of the easing scroll that brings a partly scrolled item back to the centre.
     */
    private static final int JUSTIFY_DURATION = 300;

    protected int visibleItems = 4;
    protected boolean isCyclic;
    protected AbstractWheelAdapter viewAdapter;
    protected int currentItem;
    /** Distance along the axis that the current item lies away from the centre. */
    protected int scrollingOffset;

    private final List<OnFirstWheelChangedListener> changedListeners = new ArrayList<OnFirstWheelChangedListener>();
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastTouchPosition;
    /**
     * Last Scroller Y already applied; the Scroller reports positions counted from 0, so each
     * frame applies only the difference, and this is reset to 0 before every fling or justify.
     */
    private int lastScrollerPosition;
    /**
     * True while the running scroll is the justify ease, so that its end stops the chain instead
     * of starting another justify.
     */
    private boolean justifying;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Clamping first keeps currentItem in range before the subclass rebuilds its views,
            // e.g. currentItem 7 becomes 2 when the adapter shrinks to 3 items.
            clampCurrentItem();
            onItemsChanged();
        }
    };

    /**
     * Runs once per animation frame while the Scroller is active and reposts itself until the
     * Scroller finishes.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            int position = scroller.getCurrY();
            int delta = position - lastScrollerPosition;
            lastScrollerPosition = position;
            if (delta != 0) {
                scrollBy(delta);
            }
            // When a fling ends it hands over to justify so the wheel settles on an item; when the
            // justify ease ends it only clears the flag. If justify finds the offset already 0, it
            // starts nothing and the chain stops.
            if (running && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!justifying) {
                justify();
            } else {
                justifying = false;
            }
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // visibleItems keeps its default of 4 when the attribute is not set, and isCyclic defaults
        // to false.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.AbstractWheelView, defStyle, 0);
        visibleItems = a.getInt(AttrStyleables.AbstractWheelView_visibleItems, visibleItems);
        isCyclic = a.getBoolean(AttrStyleables.AbstractWheelView_isCyclic, false);
        a.recycle();
        scroller = new Scroller(context);
    }

    /** Position of a touch along the wheel's axis. */
    protected abstract float getMotionEventPosition(MotionEvent event);

    /** Fling speed along the wheel's axis, after computeCurrentVelocity. */
    protected abstract float getVelocity(VelocityTracker tracker);

    /** Size of one item along the axis. */
    protected abstract int getItemDimension();

    /** The items to show or the current one changed. */
    protected abstract void onItemsChanged();

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter starts with no leftover offset and with currentItem clamped to its range;
        // with no items it becomes 0.
        scrollingOffset = 0;
        clampCurrentItem();
        onItemsChanged();
        requestLayout();
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    protected int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void clampCurrentItem() {
        // With 0 items the upper bound is -1, and Math.max lifts the result to 0.
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item and stops any scrolling. An index out of range is wrapped on a
     * cyclic wheel and ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps any integer into 0..count-1, negatives included: with 5 items, -1 becomes 4
            // and 7 becomes 2.
            index = ((index % count) + count) % count;
        }
        // Stops a fling or justify in progress so that scrollStep cannot move the wheel off the
        // item just set.
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        scrollingOffset = 0;
        changeCurrentItem(index);
        onItemsChanged();
    }

    private void changeCurrentItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Iterates over a copy so that a listener may add or remove listeners during the call.
        for (OnFirstWheelChangedListener listener : new ArrayList<OnFirstWheelChangedListener>(changedListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangedListener(OnFirstWheelChangedListener listener) {
        changedListeners.add(listener);
    }

    public void removeChangedListener(OnFirstWheelChangedListener listener) {
        changedListeners.remove(listener);
    }

    /**
     * Moves the items by delta along the axis (positive shows earlier items). The current item
     * follows whichever item passes the centre; a wheel that is not cyclic stops half an item past
     * its ends.
     */
    protected void scrollBy(int delta) {
        int size = getItemDimension();
        int count = getItemsCount();
        if (size <= 0 || count == 0) {
            return;
        }
        // With size 100, offset 0 plus a delta of 130 gives 130, which is over 50, so the first
        // loop takes 100 off and steps back one item, leaving 30.
        scrollingOffset += delta;
        int index = currentItem;
        // A large delta can step several items in one call; on a wheel that is not cyclic the
        // loops stop at the first or last item.
        while (scrollingOffset > size / 2 && (isCyclic || index > 0)) {
            scrollingOffset -= size;
            index = (index - 1 + count) % count;
        }
        while (scrollingOffset < -size / 2 && (isCyclic || index < count - 1)) {
            scrollingOffset += size;
            index = (index + 1) % count;
        }
        // Caps the leftover at half an item, so at an end of a non-cyclic wheel with size 100,
        // further dragging keeps the offset at 50 or -50.
        scrollingOffset = Math.max(-size / 2, Math.min(size / 2, scrollingOffset));
        // Listeners hear only the net change of one call, not each item passed on the way.
        changeCurrentItem(index);
        onItemsChanged();
    }

    /** Brings the current item back to the centre. */
    private void justify() {
        if (scrollingOffset == 0) {
            return;
        }
        justifying = true;
        lastScrollerPosition = 0;
        // Scrolls from 0 to -scrollingOffset, so the deltas that scrollStep feeds to scrollBy add
        // up to exactly the offset's negation and leave it at 0.
        scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
        postOnAnimation(scrollStep);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or justify and clears its flag, so the finger takes
                // over the wheel at once.
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                justifying = false;
                lastTouchPosition = getMotionEventPosition(event);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float position = getMotionEventPosition(event);
                scrollBy((int) (position - lastTouchPosition));
                // Advances by the same truncated whole pixels that were scrolled, so the
                // fractional rest carries into the next move instead of being lost.
                lastTouchPosition += (int) (position - lastTouchPosition);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Pixels per second, since computeCurrentVelocity was given 1000.
                int velocity = (int) getVelocity(velocityTracker);
                velocityTracker.recycle();
                velocityTracker = null;
                // The tracker is recycled and dropped here; the next touch obtains a fresh one.
                lastScrollerPosition = 0;
                justifying = false;
                // The threshold is 50 dp per second, e.g. 100 px/s at a density of 2; a slower
                // release only eases back to the nearest item.
                if (Math.abs(velocity) > 50 * getResources().getDisplayMetrics().density) {
                    // Y limits of half the int range on either side leave the fling effectively
                    // unbounded; scrollBy does the stopping at the ends.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(scrollStep);
                } else {
                    justify();
                }
                break;
        }
        return true;
    }
}
