package com.bratezo.superwish.view.widget.pieview;

/**
 * Stage of the pie's opening animation: while ANIMATION_ING a mask covers the part not yet shown.
 */
enum PieAnimState {
    ANIMATION_START,
    ANIMATION_ING,
    ANIMATION_END
}
