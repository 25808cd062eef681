/*
 * An ImageView whose width is its height times a ratio once the ratio is positive; a ratio of zero
 * or less keeps normal measuring.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DynamicWidthImageView extends ImageView {

  private double widthRatio;

  public DynamicWidthImageView(Context context) {
    super(context);
  }

  public DynamicWidthImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public double getWidthRatio() {
    return widthRatio;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The height is the spec size whatever its mode, and the width is truncated: height 200 and
    // ratio 1.5 give 300 by 200.
    if (widthRatio > 0.0) {
      int height= MeasureSpec.getSize(heightMeasureSpec);
      int width = (int) (height * widthRatio);
      setMeasuredDimension(width, height);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public void setWidthRatio(double ratio) {
    // Skips the relayout when the ratio is unchanged.
    if (ratio != widthRatio) {
      widthRatio= ratio;
      requestLayout();
    }
  }
}
