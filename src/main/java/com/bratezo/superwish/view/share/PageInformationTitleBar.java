/*
 * Shows a horizontally scrollable row of text tabs built from a string array, with one tab styled
 * as selected. setTitles stores the titles and the selected index, then rebuildTabs inflates one
 * view per title, tags it with a PageInformationTitleHolder and attaches a click listener that
 * calls back into onTabClicked. Clicks, selectTab and selectWithScroll all move the selection the
 * same way: restyle the old holder, swap selectedHolder and selectedIndex, then restyle the new
 * one. setTitles has to run before any selection call, because those calls read the container's
 * children and the titles array.
 */
package com.bratezo.superwish.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.ScreenUtils;

public class PageInformationTitleBar extends RelativeLayout {

    private LinearLayout                    container;
    /**
     * Holder of the tab currently styled as selected; it must belong to the child at
     * selectedIndex, because selectTab restyles it as unselected before moving on.
     */
    private PageInformationTitleHolder      selectedHolder;
    private String[]                        titles;
    private PageInformationTitleListener    titleClickListener;
    private int                             selectedIndex;
    /**
     * When true, onTabClicked skips selectTab and only notifies the listener, leaving the visible
     * selection unchanged.
     */
    private boolean                         locked;
    private HorizontalScrollView            scrollView;
    /**
     * Pixel margin that rebuildTabs puts before the first tab and after the last tab.
     */
    private float                           titlePadding = 0;


    public PageInformationTitleBar(Context context) {
        super(context);
        initView(context, null);  
    }

    public PageInformationTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PageInformationTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Inflate the layout and look up the child views
     */
    private void initView(Context context, AttributeSet attrs) {
        // Inflates the shared layout straight into this view, so the two lookups below find its
        // children.
        View.inflate(getContext(), R.layout.view_shared_pagetitle_horizontal_scroll_bar, this);
        container = (LinearLayout) findViewById(R.id.page_title_bar_container);
        scrollView = (HorizontalScrollView) findViewById(R.id.title_scorll_view);
    }
    
    /**
     * Callback for tab click events
     * @param tabView the clicked tab
     */
    void onTabClicked(View tabView) {
        // rebuildTabs set each tab view's tag to its holder, so the holder's index gives the tab
        // position.
        PageInformationTitleHolder holder = (PageInformationTitleHolder)tabView.getTag();
        // Clicking the tab that is already selected does nothing, not even a listener callback.
        if (selectedIndex != holder.index) {
            if (!locked) {
                selectTab(holder.index);
            }
            // The listener runs even when locked, and after the selection has already moved when
            // not locked.
            if (titleClickListener != null) {
                titleClickListener.onTitleSelected(holder.index);
            }
        }
    }

    /**
     * Select the tab at the given position
     * @param position index of the tab to select
     */
    public void selectTab(int position) {
        if (position!= selectedIndex) {
            // Dismiss Previous Selected Title
            View prevLayout = container.getChildAt(selectedIndex);
            // Unstyles the old holder first, then fetches the new child's holder from its tag.
            // Example: with tab 0 selected, selectTab(2) restyles holder 0 as normal, makes child
            // 2's holder selectedHolder, sets the index to 2 and styles it as selected.
            updateTabStyle(selectedHolder, false);
            // Select Current Title
            prevLayout = container.getChildAt(position);
            selectedHolder = (PageInformationTitleHolder) prevLayout.getTag();
            this.selectedIndex = position;
            updateTabStyle(selectedHolder, true);
        } 
    }
    
    /**
     * Update current Tab style
     * @param selected
     */
    protected void updateTabStyle(PageInformationTitleHolder selectedHolder, boolean selected) {
        if (selected) {
            selectedHolder.textView.setTextColor(getContext().getResources().getColor(R.color.page_info_title_bar_selected_text_color));
            // The dimension is read as whole pixels, so COMPLEX_UNIT_PX keeps it from being scaled
            // a second time.
            selectedHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.page_info_title_bar_selected_text_size));
        } else {
            selectedHolder.textView.setTextColor(getContext().getResources().getColor(R.color.page_info_title_bar_normal_text_color));
            selectedHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.page_info_title_bar_normal_text_size));
        }
    }

    public void setTitles(String[] titles, int selectedIndex) {
        this.titles = titles;
        // The index is stored before the rebuild so the loop can style and record the matching
        // tab; an index outside the titles marks no tab as selected.
        this.selectedIndex = selectedIndex;
        this.rebuildTabs();
    }

    private void rebuildTabs() {
        // Old tabs are always removed first, so null or empty titles leave the bar empty.
        container.removeAllViews();
        if (this.titles == null || this.titles.length == 0) {
            return;
        }

        int tabCount = titles.length;
        // Uses 360 dp as a fallback when no WindowManager is available, otherwise the display
        // width in pixels.
        int width = ScreenUtils.dpToPx(getContext(), 360);
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
          width = wm.getDefaultDisplay().getWidth();
        }
		int index = 0;
		for (String title : titles) {
            PageInformationTitleHolder titleHolder = new PageInformationTitleHolder(this);
            View view = View.inflate(getContext(), getTitleLayoutId(), null);
            titleHolder.layout = (LinearLayout) view.findViewById(R.id.title_layout);
            titleHolder.textView = (TextView) view.findViewById(R.id.title_textview);
            titleHolder.textView.setText(title);
            updateTabStyle(titleHolder, index == selectedIndex);
            if (index == selectedIndex) {
                updateTabStyle(titleHolder, true);
            }
            titleHolder.index = index;
            view.setOnClickListener(new PageInformationTitleBarClickListener(this));
            view.setTag(titleHolder);
            if (index == selectedIndex) {
                selectedHolder = titleHolder;
            }
            LinearLayout.LayoutParams lp = null;
            // With up to four tabs, each gets width/tabCount and weight 1 so together they fill
            // the row; with more, each is a quarter of the width, so four fit on screen and the
            // rest scroll. Example: a 1080px display gives 360px each for 3 tabs, and 270px each
            // for 6 tabs, 1620px in all.
            if (tabCount <= 4) {
                lp = new LinearLayout.LayoutParams(width/tabCount, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            } else {
                lp = new LinearLayout.LayoutParams(width/4, LinearLayout.LayoutParams.MATCH_PARENT);
            }
            // The params passed to addView are the ones read back below, so the margins set on
            // them apply at the next layout.
            container.addView(view, index,  lp);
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

    /**
     * Select a tab and scroll it into view when there are more than four tabs
     * @param firstVisibleItem index of the tab to select
     */
    public void selectWithScroll(int firstVisibleItem) {
        if (titles == null) {
            return;
        }
        // A target index above the current selection lies to the right, so the scroll logic checks
        // the target's right edge.
        boolean isScrollOn = firstVisibleItem > selectedIndex? true : false;
        // The row can only overflow with more than four tabs, since only then is each tab a fixed
        // quarter of the width.
        if (titles.length > 4) {
            View layout = container.getChildAt(firstVisibleItem);
            int width = layout.getWidth();
            if (isScrollOn) {
                // Treats the visible window as four tab widths starting at scrollX. Example: tabs
                // 270px wide, scrollX 0, target tab 5 with right edge 1620 > 1080, so it scrolls
                // to 540 and the target's right edge meets the window's right.
                if (layout.getRight() > (scrollView.getScrollX() + width * 4)) {
                    scrollView.smoothScrollTo(layout.getRight() - width*4, 0); 
                }
            } else {
                // When moving left, a target that starts before the scroll position is scrolled to
                // align with the left edge.
                if(layout.getLeft() < scrollView.getScrollX()) {
                    scrollView.smoothScrollTo(layout.getLeft(), 0);   
                } 
            }
            // Selecting comes after the direction check, because selectTab changes selectedIndex.
            selectTab(firstVisibleItem);
        } else {
            selectTab(firstVisibleItem);
        }
    }
    
    public int getCurrentSelectedTitle() {
        // Out-of-range indexes are reported as 0; titles must already be set.
        if (selectedIndex < 0 || selectedIndex >= titles.length) {
            return 0;
        }
        return selectedIndex;
    }
    
    protected int getTitleLayoutId() {
    	return R.layout.view_shared_pageinfomation_titlebar;
    }
    
    public void setOnTitleClickListener(PageInformationTitleListener listener) {
        this.titleClickListener = listener;
    }
    
    public void setSelectedIndex(int position) {
    	// Rejects positions outside the titles, because selectTab would otherwise fetch a child
    	// that does not exist.
    	if ( (position < 0) || (position >= titles.length) )
    		return;
    	
    	selectTab(position);
    }
}
