/*
 * List view that measures itself tall enough for every item, so it can sit inside a scrolling
 * parent.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class InScrollListView extends ListView {
  public InScrollListView(Context context) {
    super(context);
  }

  public InScrollListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public InScrollListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The size is shifted right by two because a MeasureSpec keeps its mode in the top two bits,
   * leaving 30 bits for the largest size.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measure with an unbounded height so that all items are shown inside a ScrollView
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
        MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }
}
