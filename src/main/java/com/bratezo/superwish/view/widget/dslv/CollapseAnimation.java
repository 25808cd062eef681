/*
 * Runs the drop or remove animation of a drag-sort list. onStart copies the list's source and
 * destination positions and drag offset. It also either clears the float view or sets up a
 * sideways fling speed for a removal. Each frame, a removal first flings the float view sideways
 * until it has left the list's width. Then the rows at srcPos and, if different, dstPos shrink
 * from their measured height toward their collapsed height as smoothFrac rises. onEnd hands
 * control back to the list through finishCollapse.
 */
package com.bratezo.superwish.view.widget.dslv;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

class CollapseAnimation extends TimedAnimation {

  /**
   * Extra height of each row above its collapsed height, measured once on the first frame the row
   * is visible.
   */
  private float firstHeight;
  private float secondHeight;
  /**
   * -1 means that row has not been measured yet; both are reset in onStart so a reused animation
   * measures again.
   */
  private int secondHeightOffset;
  private int firstHeightOffset;

  private int srcPos;
  private int dstPos;
  private int savedOffset;
  private float startX;
  final DragSortListView listView;
  
  public CollapseAnimation(DragSortListView listView, float startSlope, int duration) {
    super(listView, startSlope, duration);
	this.listView = listView;
    firstHeightOffset = -1;
    secondHeightOffset = -1;
  }

  @Override
  public void onStart() {
    this.firstHeightOffset = -1;
    this.secondHeightOffset = -1;
    this.srcPos = listView.srcPos;
    this.dstPos = listView.dstPos;
    this.savedOffset = listView.dragOffset;
    listView.dragState = 1;
    this.startX = listView.floatLoc.x;
    // width holds twice the list width. A zero speed becomes ±2 list widths per second, signed by
    // which side the float view sits. A nonzero speed is raised to at least 4 list widths per
    // second in its own direction. Example: list 500 px, speed -1500 becomes -2000.
    if (listView.removing) {
      float width = listView.getWidth();
      width *= 2;
      if (listView.removeVelocityX == 0) {
        listView.removeVelocityX = (startX < 0 ? -1 : 1) * width;
      } else if (listView.removeVelocityX < 0 && listView.removeVelocityX > -2 * width) {
        listView.removeVelocityX = -2 * width;
      } else if (listView.removeVelocityX > 0 && listView.removeVelocityX < 2 * width) {
        listView.removeVelocityX = 2 * width;
      }
    } else {
      listView.clearFloatView();
    }
  }

  @Override
  public void onUpdate(float frac, float smoothFrac) {
    float remaining = 1.0f - smoothFrac;
    int firstVis = listView.getFirstVisiblePosition();
    // The child index is the adapter position minus the first visible position. It is null when
    // that row is off screen, and then its resize is skipped.
    View collapsedLeft = listView.getChildAt(srcPos - firstVis);
    if (listView.removing) {
      // keep flinging the float view sideways until it has left the list
      long now = SystemClock.uptimeMillis();
      float interval = (now - startTime) / 1000f;
      // A frame in the same millisecond as the last reset would move nothing, so it is skipped
      // whole.
      if (interval == 0f) {
        return;
      }
      float dX = listView.removeVelocityX * interval;
      int w = listView.getWidth();
      // The speed grows in size by one list width per second each second, so the fling speeds up.
      listView.removeVelocityX += (listView.removeVelocityX > 0 ? 1 : -1) * interval * w;
      startX += dX;
      listView.floatLoc.x = (int) startX;
      // While the float view is still within one width of either edge, startTime is reset and the
      // method returns. The base class then sees a fraction near zero, so the collapse timeline
      // only starts once the float view is gone.
      if (startX < w && startX > -w) {
        startTime = SystemClock.uptimeMillis();
        listView.doExpansion(true);
        return;
      }
    }

    if (collapsedLeft != null) {
        if (this.firstHeightOffset == -1) {
          this.firstHeightOffset = listView
              .getCollapsedHeight(srcPos, collapsedLeft, false);
          this.firstHeight = collapsedLeft.getHeight()
              - this.firstHeightOffset;
        }
        // The height never drops below 1 px above the collapsed height. Example: row 150,
        // collapsed 30, so firstHeight is 120; remaining 0.25 gives 30+30 = 60, and remaining 0
        // gives 31.
        int collapseTo = Math.max((int) (firstHeight * remaining), 1)
            + this.firstHeightOffset;
        ViewGroup.LayoutParams lp = collapsedLeft.getLayoutParams();
        lp.height = collapseTo;
        collapsedLeft.setLayoutParams(lp);
    }

    if (this.dstPos != this.srcPos) {
      View expandedLeft = listView.getChildAt(dstPos - firstVis);
      if (expandedLeft != null) {
        if (this.secondHeightOffset == -1) {
          this.secondHeightOffset = listView.getCollapsedHeight(dstPos, expandedLeft,
              false);
          secondHeight = expandedLeft.getHeight()
              - this.secondHeightOffset;
        }
        int collapseTo = Math.max((int) (secondHeight * remaining), 1)
            + this.secondHeightOffset;
        ViewGroup.LayoutParams lp = expandedLeft.getLayoutParams();
        lp.height = collapseTo;
        expandedLeft.setLayoutParams(lp);
      }
    }
  }

  @Override
  public void onEnd() {
    listView.finishCollapse();
  }

}
