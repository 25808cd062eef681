/*
 * Image view that keeps itself spinning while visible: a rotation starts when it is inflated,
 * starts again each time it is made visible, and is cancelled when it is hidden.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class ImageProgressBar extends ImageView{

  private static final String TAG = "ImageProgressBar";

  private ObjectAnimator rotationAnimator;
  public ImageProgressBar(Context context) {
    super(context);
  }

  public ImageProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ImageProgressBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  private void startRotation() {
        // Cancelling first leaves a single animator driving the rotation.
        if (rotationAnimator != null) {
          rotationAnimator.cancel();
        }
        // Animates the rotation property from 0 to 360 degrees; with 1500 ms, linear timing and
        // infinite restart that is one full turn every 1.5 seconds at a steady speed.
        rotationAnimator =
          ObjectAnimator.ofFloat(this, "Rotation", new float[] { 0.0F, 360.0F });
        rotationAnimator.setDuration(1500);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
  }

  @Override protected void onFinishInflate() {
    startRotation();
  }

  @Override public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    if (visibility == VISIBLE) {
      // Each VISIBLE call cancels the previous animator and builds a new one.
      startRotation();
    } else if (rotationAnimator != null) {
      // INVISIBLE and GONE both stop the spin, leaving the angle where it was cancelled.
      rotationAnimator.cancel();
    }
  }
}
