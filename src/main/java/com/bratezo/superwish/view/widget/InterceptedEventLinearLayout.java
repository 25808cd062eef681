/*
 * Linear layout that by default takes every touch from its children and passes the events it sees
 * here to a listener stored in place of the normal touch listener.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptedEventLinearLayout extends LinearLayout {

  private boolean interceptEnabled = true;
  private OnTouchListener touchListener = null;

  public InterceptedEventLinearLayout(Context context) {
    super(context);
  }

  public InterceptedEventLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public InterceptedEventLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {

    // The listener's return value is ignored. Once this returns true for a gesture's first event,
    // the framework stops calling it for that gesture, so the listener sees only that event.
    if (this.touchListener != null) {
      touchListener.onTouch(this, event);
    }

    return interceptEnabled;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  public void setInterceptEvent(boolean interceptEnabled) {
    this.interceptEnabled = interceptEnabled;
  }

  /**
   * Kept in this field rather than passed to super, so the listener is called only from
   * onInterceptTouchEvent.
   */
  @Override public void setOnTouchListener(OnTouchListener listener) {
    this.touchListener = listener;
  }
}
