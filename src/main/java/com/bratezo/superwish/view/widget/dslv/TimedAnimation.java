package com.bratezo.superwish.view.widget.dslv;

import android.os.SystemClock;

/**
 * Posted to the list view once per frame. Each run calls onUpdate with the linear and eased
 * fractions until durationMs has passed, then calls onEnd once.
 */
class TimedAnimation implements Runnable {

    private float curveFactor;
    // acceleration/deceleration factor

    private float durationMs;
    // duration of the animation in milliseconds

    private boolean paused;
    private float accelCoeff;
    // 1 / (2 * curveFactor * (1 - curveFactor)), deceleration part

    private float accelCoeffStart;
    // same value as accelCoeff, acceleration part

    private float linearOffset;
    // curve normalizer offset
    private float linearCoeff;
    // curve normalizer linear coefficient

    protected long startTime;
    final DragSortListView listView;

    public TimedAnimation(DragSortListView listView, float curveFactor, int durationMs) {
      this.listView = listView;
      this.curveFactor = curveFactor;
      this.durationMs = durationMs;
      // curveFactor must lie strictly between 0 and 1, or these divide by zero. With 0.25:
      // accelCoeff 8/3, linearOffset -1/6, linearCoeff 4/3. The pieces then meet at 1/6 for frac
      // 0.25 and at 5/6 for frac 0.75.
      accelCoeff = 1f / (2f * curveFactor * (1f - curveFactor));
      accelCoeffStart = accelCoeff;
      this.linearOffset = curveFactor / (2 * (curveFactor - 1));
      this.linearCoeff = 1f / (1f - curveFactor);
    }

    /**
     * find the interpolation for a provided frame fraction.
     * 
     * @param frac
     *          linear frame fraction
     * @return the smoothed fraction
     */
    public float interpolate(float frac) {
      if (frac < curveFactor) {
        return frac * frac * accelCoeffStart;
      } else if (frac < 1f - curveFactor) {
        return linearOffset + frac * linearCoeff;
      } else {
        return 1f - (frac - 1f) * (frac - 1f) * accelCoeff;
      }
    }

    /**
     * Called before the animation loop is posted to the ListView.
     */
    public void onStart() {
    }

    /**
     * Called with every iteration in the animation loop.
     * 
     * @param frac
     *          the linear fraction of time through the animation
     * @param smoothFrac
     *          normalized, interpolated value of frac
     */
    public void onUpdate(float frac, float smoothFrac) {
    }

    /**
     * Called after the last animation step. Override this method when you need
     * to do stuff after the animation completes.
     */
    public void onEnd() {
    }

    /**
     * Starts the animation.
     */
    public void start() {
      startTime = SystemClock.uptimeMillis();
      paused = false;
      onStart();
      listView.post(this);
    }

    /**
     * Prematurely stops the animation (does NOT call onEnd()).
     */
    public void cancel() {
      // The already posted run still executes but returns at once, so the loop ends on the next
      // frame.
      paused = true;
    }

    @Override
    public void run() {
      if (!paused) {
        long currTime = SystemClock.uptimeMillis();
        // Subclasses may reset startTime, which restarts this fraction.
        float fraction = (currTime - startTime) / durationMs;
        // The last frame always reports exactly 1 for both fractions before onEnd.
        if (fraction >= 1f) {
          onUpdate(1f, 1f);
          onEnd();
        } else {
          onUpdate(fraction, interpolate(fraction));
          listView.post(this);
        }
      }
    }
  }
