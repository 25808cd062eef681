/*
 * Shows or hides the back-to-top button of AnswerDetailActivity based on the list position,
 * checked only when scrolling stops.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;
import android.widget.AbsListView;

class AnswerScrollListener implements AbsListView.OnScrollListener {

    final AnswerDetailActivity owner;

    AnswerScrollListener(AnswerDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Visibility changes only in SCROLL_STATE_IDLE. Touch scrolls and flings leave the button
        // as it was until the list settles.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                if (view.getFirstVisiblePosition() == 0) {
                    // At the top the button becomes INVISIBLE and keeps its layout space, while
                    // AnswerBackToTopListener uses GONE on a tap.
                    owner.toTopButton.setVisibility(View.INVISIBLE);
                } else {
                    owner.toTopButton.setVisibility(View.VISIBLE);
                }
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                break;
            case SCROLL_STATE_FLING:
                break;
        }
    }
}
