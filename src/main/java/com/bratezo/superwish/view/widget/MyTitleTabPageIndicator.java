/*
 * A horizontally scrolling strip of tabs, one per page of a bound ViewPager, titled with the
 * adapter's page titles. setViewPager registers the indicator as the pager's page change listener
 * and rebuilds the tabs; selecting a page, or calling setCurrentItem, marks the matching tab
 * selected and posts a scroll to it. onMeasure publishes tabWidth, which each tab reads to cap its
 * own width, and a listener set through setOnPageChangeListener receives the pager events this
 * class forwards.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.viewpagerindicator.PageIndicator;
import com.bratezo.superwish.view.widget.viewpagerindicator.TabContainer;

public class MyTitleTabPageIndicator extends HorizontalScrollView implements PageIndicator {
    
    private final TabContainer tabContainer;
    /**
     * Pending scroll to the selected tab, kept so it can be cancelled, reposted after reattachment
     * or removed on detach.
     */
    Runnable tabSelectorTask;
    ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    IndexListener tabReselectedListener;

    /**
     * One listener instance shared by every tab, built with a reference to this indicator.
     */
    private final OnClickListener tabClickListener = new TabClickListener(this);

    private int currentPosition;
    /**
     * Largest width a tab may take, in pixels, or -1 for no cap; set in onMeasure before the
     * children are measured.
     */
    public int tabWidth;

    public MyTitleTabPageIndicator(Context context) {
        this(context, null);
    }

    public MyTitleTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);

        tabContainer = new TabContainer(context, R.attr.vpiTabPageIndicatorStyle);
        addView(tabContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Cancels any earlier pending scroll so only the latest selection scrolls, then posts the new
     * one to run later on the UI thread.
     */
    private void scrollToTab(int index) {
        final View selectedChild = tabContainer.getChildAt(index);
        if (tabSelectorTask != null) {
            removeCallbacks(tabSelectorTask);
        }
        tabSelectorTask = new TabScrollRunnable(this, selectedChild);
        post(tabSelectorTask);
    }

    private void addTab(int index, CharSequence text) {
        MyTitleTabView tabView = new MyTitleTabView(getContext());
        tabView.index = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickListener);
        tabView.setTabPageIndicator(this);
        tabView.setData(text);

        // Zero width with weight 1 lets the container divide its width among tabs by weight.
        tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Rebuilds every tab from the adapter and reselects the current page clamped to the new count:
     * a position of 5 with 3 pages becomes 2. Needs viewPager already set by setViewPager.
     */
    @Override
    public void notifyDataSetChanged() {
    	tabContainer.removeAllViews();
    	PagerAdapter adapter = viewPager.getAdapter();
    	int count = adapter.getCount();
    	for (int i = 0; i < count; i++) {
    		CharSequence title = adapter.getPageTitle(i);
    		addTab(i, title);
    	}
        if (currentPosition >= count) {
            currentPosition = count - 1;
        }
        setCurrentItem(currentPosition);
        requestLayout();
    }

    @Override
    public void bind(ViewPager viewPager, int initialPosition) {
        setViewPager(viewPager);
        setCurrentItem(initialPosition);
    }

    /**
     * Reposts the scroll that onDetachedFromWindow removed, so a selection made before
     * reattachment still scrolls into view.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (tabSelectorTask != null) {
            post(tabSelectorTask);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (tabSelectorTask != null) {
            removeCallbacks(tabSelectorTask);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An exact width turns on fillViewport, stretching the tab container to the strip's width.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = tabContainer.getChildCount();
        if (childCount > 1
                && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            // With a 1080 px width, three or more tabs are capped at 432 px each and two tabs at
            // 540 px; one tab or an unspecified width gives -1.
            if (childCount > 2) {
                //三个及以上标签的时候
                tabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
            } else {
                //两个标签的时候
                tabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            tabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        // If an exact-width measure changes the width, the current tab is reselected so the scroll
        // to it is redone for the new size.
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(currentPosition);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step with swipes before forwarding the event to the outside listener.
        setCurrentItem(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * Does nothing until a pager is bound; otherwise moves the pager, marks only the tab at
     * position as selected and scrolls to it. An out-of-range position leaves no tab selected and
     * starts no scroll.
     */
    @Override
    public void setCurrentItem(int position) {
        if (viewPager == null) {
            return;
        }
        currentPosition = position;
        viewPager.setCurrentItem(position); //此处通过修改viewpager的当前页而触发ONPAGECHANGE事件从而调入ONPAGESELECTED方法

        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);
            final boolean isSelected = (i == position);
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToTab(position);
            }
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnTabReselectedListener(IndexListener listener) {
        tabReselectedListener = listener;
    }

    /**
     * The indicator replaces any page change listener on the pager, so others must be set through
     * this class. The previous pager is released first, then a pager without an adapter throws
     * before being stored.
     */
    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }	
}
