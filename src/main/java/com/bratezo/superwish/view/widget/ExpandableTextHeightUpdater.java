/*
 * Records how much of the view's height is not taken by its content view; e.g. view 300 and
 * content 260 give 40, which the animation subtracts from each frame's height.
 */
package com.bratezo.superwish.view.widget;

class ExpandableTextHeightUpdater implements Runnable {
    final ExpandableTextView view;

    ExpandableTextHeightUpdater(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scrollOffset = view.getHeight() - view.contentView.getHeight();
    }
}
