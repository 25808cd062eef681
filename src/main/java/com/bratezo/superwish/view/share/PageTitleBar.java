/*
 * Shows a fixed-width row of tabs, each with a title, a selected-indicator image and an optional
 * icon; one tab at a time shows the indicator and the selected text color. All tabs share the row
 * equally by weight, and the pageTitlePadding attribute or setTitlePadding gives a margin outside
 * the first and last tabs. setTitles rebuilds the tab views, tagging each with a PageTitleHolder
 * and a click listener that calls onTabClicked; selection then moves through selectTab. The icon
 * methods look up a tab's holder by child position and change only its icon.
 */
package com.bratezo.superwish.view.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.AttrStyleables;

public class PageTitleBar extends RelativeLayout {
	private LinearLayout                    container;
	private PageTitleHolder                 selectedHolder;
	private String[]                        titles;
	private PageTitleListener               clickListener;
	private int                             selectedIndex;
	/**
	 * Set by lock(); when true, clicks only notify the listener and the selection stays where it
	 * is.
	 */
	private boolean                         locked;
	/**
	 * Margin read from the pageTitlePadding attribute, 0 by default; it is applied only while tabs
	 * are built, so setTitlePadding must come before setTitles to take effect.
	 */
	private float                           titlePadding = 0;
	
	public PageTitleBar(Context context) {
		super(context);
		initView(context, null);
	}
	
	public PageTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	public PageTitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}
	
	private void initView(Context context, AttributeSet attrs) {
		View.inflate(getContext(), R.layout.view_shared_pagetitlebar, this);
		container = (LinearLayout) findViewById(R.id.page_title_bar_container);
		// attrs is null when the one-argument constructor is used; the typed array is recycled as
		// soon as its one dimension is read.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.PageTitleBar);
		titlePadding = typedArray.getDimension(AttrStyleables.PageTitleBar_pageTitlePadding, 0);
		typedArray.recycle();
	}

	void onTabClicked(View tabView) {
        PageTitleHolder holder = (PageTitleHolder)tabView.getTag();
        // Clicking the tab that is already selected gives no callback.
        if (selectedIndex != holder.index) {
            if (!locked) {
                if (selectedHolder.indicator.getVisibility() == View.VISIBLE) {
    	            selectedHolder.indicator.setVisibility(View.INVISIBLE);
                }
                selectTab(holder.index);
            }
            // The listener runs even when locked, with the index of the clicked tab.
            if (clickListener != null) {
                clickListener.onTitleSelected(holder.index);
            }
        }
    }

    private void rebuildTabs() {
        container.removeAllViews();
        if (this.titles == null || this.titles.length == 0) {
            return ;
        }
		int index = 0;
		for (String title : titles) {
            PageTitleHolder titleHolder = new PageTitleHolder(this);
            View view = View.inflate(getContext(), getTitleLayoutId(), null);
            titleHolder.layout = (RelativeLayout) view.findViewById(R.id.title_layout);
            titleHolder.textView = (TextView) view.findViewById(R.id.title_textview);
            titleHolder.icon = (ImageView) view.findViewById(R.id.indicator_title_icon);
            titleHolder.indicator = (ImageView) view.findViewById(R.id.indicator_selected_imageview);
            titleHolder.textView.setText(title);
            // The style covers both the text color and the indicator's visibility, so only the
            // selected tab starts with a visible indicator.
            updateTabStyle(titleHolder, index == selectedIndex);
            if (index == selectedIndex) {
                titleHolder.indicator.setVisibility(View.VISIBLE);
            }
            titleHolder.index = index;
            view.setOnClickListener(new PageTitleBarClickListener(this));
            view.setTag(titleHolder);
            if (index == selectedIndex) {
                selectedHolder = titleHolder;
            }
            // A width of 0 with weight 1 gives every tab an equal share of the row, whatever its
            // title length. Example: three tabs in a 900px row get 300px each when the padding is
            // 0.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            container.addView(view, index,  lp);
            // The first tab gets the left margin and the last tab the right margin; a single tab
            // only gets the left one.
            if (index == 0) {
            	LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) view.getLayoutParams();
                llp.leftMargin = (int)titlePadding; 
            } else if (index == titles.length - 1 && index > 0) {
            	LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) view.getLayoutParams();
                llp.rightMargin  = (int)titlePadding; 
            }
            index++;
		}
	}

	public void lock() {
        // No method sets this back to false, so a locked bar stays locked for the life of the
        // view.
        locked = true;
    }

	public void selectTab(int position) {
        if (position!= selectedIndex) {
            // The old holder must belong to selectedIndex: its indicator is hidden and its text
            // reset before the new child's holder takes over.
            if (selectedHolder.indicator.getVisibility() == View.VISIBLE) {
            	selectedHolder.indicator.setVisibility(View.INVISIBLE);
            }
            View prevLayout = container.getChildAt(selectedIndex);
			updateTabStyle(selectedHolder, false);
            prevLayout = container.getChildAt(position);
            selectedHolder = (PageTitleHolder) prevLayout.getTag();
            this.selectedIndex = position;
			updateTabStyle(selectedHolder, true);
        } 
    }

	/**
	 * Set Indicator Icon picture Resource
	 * @param position
	 * @param resId
	 */
	public void setIndicatorIcon(int position, int resId) {
	    // Positions at or past the number of tabs are ignored, so calling before setTitles does
	    // nothing.
	    if (container != null && container.getChildCount() > position) {
	        View layout = container.getChildAt(position);
	        if (layout != null) {
	            PageTitleHolder holder = (PageTitleHolder) layout.getTag();
	            // Setting an icon also makes it visible.
	            holder.icon.setVisibility(View.VISIBLE);
	            holder.icon.setImageResource(resId);
	        } 
	    }
	}
	
	/**
     * Indicator Icon Visible
     * @param position
     * @param visible
     */
    public void setIconVisible(int position, boolean visible) {
        if (container != null && container.getChildCount() > position) {
            View layout = container.getChildAt(position);
            if (layout != null) {
                PageTitleHolder holder = (PageTitleHolder) layout.getTag();
                // Hiding here uses GONE, which takes the icon out of the layout, while hideIcon
                // uses INVISIBLE, which keeps its space.
                holder.icon.setVisibility(visible ? View.VISIBLE : View.GONE);
            } 
        }
    }
    
    /** 
     * Is Indicator Icon visible
     * @param position
     */
    public boolean isIconVisible(int position) {
        if (container != null && container.getChildCount() > position) {
            View layout = container.getChildAt(position);
            if (layout != null) {
                PageTitleHolder holder = (PageTitleHolder) layout.getTag();
                return holder.icon.getVisibility() == View.VISIBLE;
            } 
        }
        // Also returns false for positions beyond the built tabs.
        return false;
    }
	/**
     * Hide Indicator icons
     * @param position
     */
    public void hideIcon(int position) {
        if (container != null && container.getChildCount() > position) {
            View layout = container.getChildAt(position);
            if (layout != null) {
                PageTitleHolder holder = (PageTitleHolder) layout.getTag();
                holder.icon.setVisibility(View.INVISIBLE);
            } 
        }
    }

    protected void updateTabStyle(PageTitleHolder selectedHolder, boolean selected) {
		if (selected) {
			selectedHolder.textView.setTextColor(getContext().getResources().getColor(R.color.page_title_bar_selected_text_color));
			selectedHolder.indicator.setVisibility(View.VISIBLE);
		} else {
			selectedHolder.textView.setTextColor(getContext().getResources().getColor(R.color.page_title_bar_normal_text_color));
			selectedHolder.indicator.setVisibility(View.INVISIBLE);
		}
	}

	public void setTitles(String[] titles, int selectedIndex) {
        this.titles = titles;
        this.selectedIndex = selectedIndex;
        this.rebuildTabs();
    }
    
	public int getCurrentSelectedTitle() {
        // Out-of-range indexes are reported as 0; titles must already be set.
        if (selectedIndex < 0 || selectedIndex >= titles.length) {
            return 0;
        }
        return selectedIndex;
    }
	
	protected int getTitleLayoutId() {
    	return R.layout.view_shared_pagetitlebarrow;
    }
    
    public void setOnTitleClickListener(PageTitleListener listener) {
        this.clickListener = listener;
    }
    
    
    public void setPageTitleBackground(int backgroundColor) {
    	// Colors only the tab container, not this view's own background.
    	if (container != null) {
    		container.setBackgroundColor(backgroundColor);
    	}
    }
    
    public void setSelectedIndex(int position) {
    	// Rejects positions outside the titles, because selectTab would otherwise fetch a child
    	// that does not exist.
    	if ( (position < 0) || (position >= titles.length) )
    		return;
    	
    	selectTab(position);
    }

	public void setTitlePadding(float padding) {
		titlePadding = padding;
	}
}
