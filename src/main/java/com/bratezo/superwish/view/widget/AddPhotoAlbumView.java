/*
 * Grid of photo views built by hand from nested LinearLayouts, followed by an add button while
 * there is still room. Each rebuild clears all rows and asks the adapter for at most maxPicCount
 * fresh views, placing columnCount per row with spacing margins. Item size, spacing and column
 * count come from XML attributes read in the constructors. After inflation, initViews gets or
 * inflates the add button and replaces all children with one vertical row container, and
 * updateLayout fills it; setAdapter and setMaxPicCount rebuild again. A click on the add button
 * calls the FinishCallback's onDone.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;

public class AddPhotoAlbumView extends FrameLayout implements View.OnClickListener {
    public static final int    DEFAULT_COLUMN_COUNT = 3;

    protected BaseAdapter               adapter;

    protected int itemWidth = 0;

    protected int itemHeight = 0;

    protected int horizontalSpacing = 0;
    protected int verticalSpacing = 0;
    protected int columnCount = DEFAULT_COLUMN_COUNT;
    /**
     * Upper limit on displayed items; the add button appears only while fewer items than this are
     * shown.
     */
    private int maxPicCount = 9;

    private LinearLayout rowContainer = null;
    /**
     * Receives onDone when the add button is clicked.
     */
    private FinishCallback actionListener;
    private View addButton = null;
    protected AdapterView.OnItemClickListener itemClickListener;

    public AddPhotoAlbumView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AddPhotoAlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AddPhotoAlbumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void initViews() {
        addButton = findViewById(R.id.add_photo_container);
        // If the inflated XML has no view with that id, a standalone add button is inflated with
        // no parent.
        if (addButton == null) {
            addButton = LayoutInflater.from(getContext()).inflate(
                    R.layout.view_photoalbum_itemview_add_button, null);
        }
        addButton.setOnClickListener(this);
        // Removing all children also detaches an add button taken from the inflated XML, so it can
        // later be added to a row.
        removeAllViews();
        Context c = getContext();
        rowContainer = new LinearLayout(c);
        addView(rowContainer, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        rowContainer.setOrientation(LinearLayout.VERTICAL);
        rowContainer.setGravity(Gravity.CENTER_VERTICAL);
        // A zero item width means the gridWidth attribute was absent or 0; in that case a global
        // layout listener that is given this view is registered.
        if (itemWidth == 0) {
            ViewTreeObserver vto = getViewTreeObserver();
            if (vto != null) {
                vto.addOnGlobalLayoutListener(new AddPhotoAlbumLayoutListener(
                        this));
            }
        }

    }

    /**
     * Rebuilds the whole grid on each call. Example with 3 columns, maxPicCount 9 and 4 items:
     * rowCount is 4/3 + 1 = 2, the rows hold 3 and 1 items, and because 4 < 9 and 4 % 3 != 0 the
     * add button joins the second row with a left margin. With 6 items the button starts a new
     * third row, and with 9 or more it is left out.
     */
    final void updateLayout() {
        int childCount = rowContainer.getChildCount();
        LinearLayout childHLayout;
        for (int i = 0; i < childCount; i++) {
            childHLayout = (LinearLayout) rowContainer.getChildAt(i);
            // Emptying the old rows also detaches addButton from its previous row, so it can be
            // added again below.
            childHLayout.removeAllViews();
        }
        rowContainer.removeAllViews();
        Context c = getContext();
        int wPx = itemWidth;
        int hPx = itemHeight;
        if (null != adapter) {
            int count = adapter.getCount();
            if (count > maxPicCount) {
                count = maxPicCount;
            }
            // Ceiling of count / columnCount, so columnCount must be positive.
            int rowCount = count / columnCount
                    + (((count % columnCount) == 0) ? 0 : 1);
            int itemIndex = 0;
            LinearLayout rowLayout = null;
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (rowIndex == 0) {
                    rowLp.topMargin = 0;
                } else {
                    rowLp.topMargin = verticalSpacing;
                }
                rowLayout = new LinearLayout(c);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowContainer.addView(rowLayout, rowLp);
                for (int i = 0; i < columnCount; i++) {
                    LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(
                            wPx, hPx);
                    if (i == 0) {
                        childLp.leftMargin = 0;
                    } else {
                        childLp.leftMargin = horizontalSpacing;
                    }

                    // Each view is created fresh because convertView is passed as null, so views
                    // are not recycled between rebuilds.
                    View child = adapter.getView(itemIndex, null, rowLayout);
                    rowLayout.addView(child, childLp);
                    itemIndex++;
                    // Ends the last row early when fewer than columnCount items remain.
                    if (itemIndex >= count) {
                        break;
                    }
                }
            }
            if (count < maxPicCount) {
                LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(
                        wPx, hPx);
                // A full last row, or no rows at all when count is 0, needs a new row for the
                // button; otherwise the button fills the next slot of the partial row still held
                // in rowLayout.
                if ((count % columnCount) == 0) {
                    rowLayout = new LinearLayout(c);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    if (count == 0) {
                        rowLp.topMargin = 0;
                    } else {
                        rowLp.topMargin = verticalSpacing;
                    }
                    rowContainer.addView(rowLayout, rowLp);
                    childLp.leftMargin = 0;
                } else {
                    childLp.leftMargin = horizontalSpacing;
                }
                rowLayout.addView(addButton, childLp);
            }
        } else {
            // Without an adapter, only the add button is shown, in a single row with no margins.
            LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(
                    wPx, hPx);
            LinearLayout rowLayout = new LinearLayout(c);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rowLp.topMargin = 0;
            childLp.leftMargin = 0;
            rowContainer.addView(rowLayout, rowLp);

            rowLayout.addView(addButton, childLp);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Requests a new layout pass only once children exist; unlike updateLayout, it does not
     * rebuild the rows.
     */
    protected void refreshIfAttached() {
        if (getChildCount() > 0) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Reads all attributes from the xml and injects them into the appropriate
     * fields.
     * 
     * @param context
     * @param attrs
     */
    protected void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final int styleableCount = attrs.getAttributeCount();
            for (int i = 0; i < styleableCount; i++) {
                attrs.getAttributeName(i);
                attrs.getAttributeValue(i);
            }

            // Values are read as pixel offsets. Missing attributes give item sizes of 0, row and
            // column spacing of 5 and DEFAULT_COLUMN_COUNT columns; with null attrs the field
            // initialisers stay in force, so both spacings are 0.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    AttrStyleables.CustomAutoFitGridView);
            itemWidth = typedArray.getDimensionPixelOffset(AttrStyleables.CustomAutoFitGridView_gridWidth, 0);
            itemHeight = typedArray.getDimensionPixelOffset(AttrStyleables.CustomAutoFitGridView_gridHeight, 0);
            verticalSpacing = typedArray.getDimensionPixelOffset(AttrStyleables.CustomAutoFitGridView_gridRowSpace, 5);
            horizontalSpacing = typedArray.getDimensionPixelOffset(AttrStyleables.CustomAutoFitGridView_gridColumnSpace, 5);
            columnCount = typedArray.getInteger(AttrStyleables.CustomAutoFitGridView_gridColumnNum, DEFAULT_COLUMN_COUNT);
            typedArray.recycle();
        }

    }

    public void refresh() {
        this.updateLayout();
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onClick(View v) {
        // Only a view with id add_photo_container reaches the callback, and addButton is the only
        // view given this listener.
        switch (v.getId()) {
            case R.id.add_photo_container:
                if (null != actionListener) {
                    actionListener.onDone();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children exist, so initViews can find an add button declared there
        // before the grid is first built.
        initViews();
        updateLayout();
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        this.updateLayout();
    }

    /**
     * Takes effect at once: lowering it below the adapter's count hides the extra items and also
     * the add button.
     */
    public void setMaxPicCount(int maxPicCount) {
        this.maxPicCount = maxPicCount;
        this.updateLayout();
    }

    public void setOnItemActionListener(FinishCallback listener) {
        this.actionListener = listener;
    }

}
