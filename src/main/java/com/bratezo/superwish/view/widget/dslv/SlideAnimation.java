package com.bratezo.superwish.view.widget.dslv;

/**
 * Animates the slide offset from its value at start to slideTarget, moving the float view up by
 * that offset on each frame.
 */
class SlideAnimation extends TimedAnimation {

  private float startSlide;
  private float endSlide;
  
  final DragSortListView listView2;

  public SlideAnimation(DragSortListView listView, float startSlope, int duration) {
    super(listView, startSlope, duration);
    listView2 = listView;
  }

  @Override
  public void onStart() {
    this.startSlide = listView2.slideOffset;
    this.endSlide = listView2.slideTarget;
  }

  @Override
  public void onUpdate(float frac, float smoothFrac) {
    // Any drag state other than 4 cancels the slide without calling onEnd.
    if (listView2.dragState != 4) {
      cancel();
      return;
    }

    // Linear blend of the two captured offsets: smoothFrac 0.5 from 0 to 40 gives 20.
    listView2.slideOffset = (int) (smoothFrac * endSlide + (1f - smoothFrac) * startSlide);
    listView2.floatLoc.y = listView2.floatBaseY - listView2.slideOffset;
    listView2.doExpansion(true);
  }

}
