/*
 * Shows one icon per page of a ViewPager in a horizontally scrollable row and marks the current
 * page's icon as selected. Binding to a pager installs the indicator as the pager's page listener;
 * page selections update the icons, and every page event is passed on to the listener set here.
 * notifyDataSetChanged rebuilds the icons from the adapter, which must implement
 * IndicatorIconProvider.
 */
package com.bratezo.superwish.view.widget.viewpagerindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratezo.superwish.AttrStyleables;
import com.bratezo.superwish.R;

/**
 * A row of page icons, one per page of the pager's adapter (an IndicatorIconProvider); the icon of
 * the current page is selected. iconMargin spaces the icons and iconMarginLeft goes before the
 * first.
 */
public class IconPageIndicator extends HorizontalScrollView implements PageIndicator {
    private final TabContainer iconsLayout;
    private final int iconMargin;
    private final int iconMarginLeft;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Last page shown; kept across rebuilds so the selection survives a change of icons.
     */
    private int selectedIndex;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The default style attribute supplies iconMargin and iconMarginLeft when the layout sets
        // neither; both fall back to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.IconPageIndicator,
                R.attr.vpiIconPageIndicatorStyle, 0);
        iconMargin = a.getDimensionPixelSize(AttrStyleables.IconPageIndicator_iconMargin, 0);
        iconMarginLeft = a.getDimensionPixelSize(AttrStyleables.IconPageIndicator_iconMarginLeft, 0);
        a.recycle();
        iconsLayout = new TabContainer(context, R.attr.vpiIconPageIndicatorStyle);
        addView(iconsLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing, not even a rebuild.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // Detaches from the old pager so that its page events stop arriving here.
            viewPager.setOnPageChangeListener(null);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        view.setOnPageChangeListener(this);
        // Runs only after viewPager is set, since notifyDataSetChanged reads its adapter.
        notifyDataSetChanged();
    }

    @Override
    public void bind(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void notifyDataSetChanged() {
        iconsLayout.removeAllViews();
        // Throws ClassCastException for an adapter that is not an IndicatorIconProvider.
        IndicatorIconProvider iconAdapter = (IndicatorIconProvider) viewPager.getAdapter();
        int count = iconAdapter.getIconCount();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(iconAdapter.getIconResId(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            // The first icon gets iconMarginLeft from the row's start; each other icon gets
            // iconMargin from its neighbour.
            params.leftMargin = i == 0 ? iconMarginLeft : iconMargin;
            iconsLayout.addView(view, params);
        }
        // Keeps the selection in range when the adapter shrinks, e.g. 5 with 3 icons becomes 2;
        // with no icons it is left as it is.
        if (selectedIndex >= count && count > 0) {
            selectedIndex = count - 1;
        }
        setCurrentItem(selectedIndex);
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        selectedIndex = item;
        // Moves the pager too, so setting an item in code also turns the page.
        viewPager.setCurrentItem(item);
        int tabCount = iconsLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            // Exactly one icon is selected when item is in range, and none otherwise.
            iconsLayout.getChildAt(i).setSelected(i == item);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The pager has already moved; this brings the icons in line before the outside listener
        // hears of it.
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
