/*
 * The two states of the suggest view's animation; AnimationHandler sets ANIMATION_END when its
 * step sequence passes the target level.
 */
package com.bratezo.superwish.view.college;

enum AnimationState {
    ANIMATION_START,
    ANIMATION_END
}
