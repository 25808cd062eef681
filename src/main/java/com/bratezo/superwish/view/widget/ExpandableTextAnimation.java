/*
 * Animates an ExpandableTextView between two heights. On each frame it sets both the target view's
 * layout height and the content view's maximum height, while fading the content towards full
 * opacity. Its duration and the scrollOffset and animationAlpha values it reads come from the
 * owning view.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandableTextAnimation extends Animation {
    final ExpandableTextView view;
    private final int startHeight;
    private final int endHeight;
    private final View target;

    public ExpandableTextAnimation(ExpandableTextView view, View target, int startHeight, int endHeight) {
        this.view = view;
        this.target = target;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        setDuration(view.animationDuration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear step between the two heights; e.g. from 100 to 300 at time 0.5 gives 200.
        final int newHeight = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
        // The content's cap is the new height minus the space the rest of the view takes, which is
        // kept in scrollOffset.
        view.contentView.setMaxHeight(newHeight - view.scrollOffset);
        // Alpha rises from animationAlpha to 1; e.g. 0.3 at time 0.5 gives 0.3 + 0.7 * 0.5 = 0.65.
        // The step is skipped when the start alpha is already fully opaque.
        if (Float.compare(view.animationAlpha, 1f) != 0) {
            ExpandableTextView.setViewAlpha(view.contentView, view.animationAlpha + ((1f - view.animationAlpha) * interpolatedTime));
        }
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        lp.height = newHeight;
        target.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
