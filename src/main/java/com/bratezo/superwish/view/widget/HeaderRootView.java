/*
 * Layout that takes over a gesture once the user drags mostly downward and hands its events to a
 * MotionEventListener. Until then touches reach the children; after the takeover every event goes
 * to the listener through onTouchEvent.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class HeaderRootView extends LinearLayout {

  private static final String TAG = "HeaderRootView";

  private PointF downPoint;
  private MotionEventListener listener;

  public HeaderRootView(Context context) {
    super(context);
  }

  public HeaderRootView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HeaderRootView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public MotionEventListener getListener() {
    return listener;
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent event) {

    boolean intercept = false;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The MOVE test assumes this DOWN was seen first.
        downPoint = new PointF(event.getX(), event.getY());
        break;
      case MotionEvent.ACTION_MOVE:
        PointF curPoint = new PointF(event.getX(), event.getY());
        // Intercept a mostly vertical downward drag of more than 20px
        if (curPoint.y > downPoint.y &&
          (curPoint.y - downPoint.y) > Math.abs(downPoint.x - curPoint.x) &&
          (curPoint.y - downPoint.y) > 20.0f
          ) {
          // Relabelled as DOWN so the listener starts its gesture here; the listener must be set
          // by now. Down at (100,100), move to (105,130): dy 30 exceeds dx 5 and 20, so it
          // intercepts.
          event.setAction(MotionEvent.ACTION_DOWN);
          listener.onTouchEvent(event);
          intercept = true;
        }
        break;
    }
    return intercept;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (listener != null) {
      listener.onTouchEvent(event);
    }
    // Returns true even with no listener, so the gesture stays with this view.
    return true;
  }

  public void setListener(MotionEventListener listener) {
    this.listener = listener;
  }
}
