package com.bratezo.superwish.view.widget.dslv;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * List whose rows are dragged to a new place or flung out: the dragged row (srcPos) follows the
 * finger as a float view at floatLoc while the row at dstPos opens to take it. This holds the state
 * and steps that the slide and collapse animations drive.
 */
public class DragSortListView extends ListView {
    static final int IDLE = 0;

    /** IDLE, 1 while a row is flung out and collapsing, 4 while one is dragged. */
    int dragState = IDLE;
    /** Position the dragged row came from. */
    int srcPos;
    /** Position the dragged row would drop to. */
    int dstPos;
    /** Distance from the float view's top to the touch point. */
    int dragOffset;
    int slideOffset;
    float slideTarget;
    int floatBaseY;
    /** Top-left corner of the float view. */
    Point floatLoc = new Point();
    boolean removing;
    float removeVelocityX;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the float view: the list no longer draws the dragged row apart. */
    void clearFloatView() {
        floatLoc.set(0, 0);
        invalidate();
    }

    /** Lays the rows out again around the float view's place; invalidate also redraws at once. */
    void doExpansion(boolean invalidate) {
        requestLayout();
        if (invalidate) {
            invalidate();
        }
    }

    /**
     * Height a row keeps once the gap it holds has closed: nothing for the dragged row, otherwise
     * the height of its own content (measured again when invalidChildHeight is set).
     */
    int getCollapsedHeight(int position, View row, boolean invalidChildHeight) {
        if (position == srcPos) {
            return 0;
        }
        if (invalidChildHeight || row.getMeasuredHeight() == 0) {
            row.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return row.getMeasuredHeight();
    }

    /** The collapse is over: rows take their own heights again and the drag ends. */
    void finishCollapse() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getChildAt(i).setLayoutParams(lp);
        }
        removing = false;
        dragState = IDLE;
        clearFloatView();
    }
}
