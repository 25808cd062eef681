/*
 * Moves the float view vertically by interpolating the list's slideOffset from its value at start
 * to slideTarget, setting floatLoc.y to floatBaseY minus the offset. It cancels itself once
 * dragState is no longer 4. Example: 0 to 40 at smoothFrac 0.5 gives 20.
 */
package com.bratezo.superwish.view.widget.dslv;

class SlideAnimation extends TimedAnimation {

  private float startSlide;
  private float endSlide;
  
  final DragSortListView listView;

  public SlideAnimation(DragSortListView listView, float startSlope, int duration) {
    super(listView, startSlope, duration);
    this.listView = listView;
  }

  @Override
  public void onStart() {
    this.startSlide = listView.slideOffset;
    this.endSlide = listView.slideTarget;
  }

  @Override
  public void onUpdate(float frac, float smoothFrac) {
    if (listView.dragState != 4) {
      cancel();
      return;
    }

    listView.slideOffset = (int) (smoothFrac * endSlide + (1f - smoothFrac) * startSlide);
    listView.floatLoc.y = listView.floatBaseY - listView.slideOffset;
    listView.doExpansion(true);
  }

}
