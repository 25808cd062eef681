package com.bratezo.superwish.view.widget.viewpagerindicator;

/**
 * A pager adapter that gives IconPageIndicator one icon per page.
 */
public interface IndicatorIconProvider {
    int getIconCount();

    int getIconResId(int position);
}
