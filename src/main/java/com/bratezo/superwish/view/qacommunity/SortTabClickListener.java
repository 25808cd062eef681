/*
 * Maps taps on a card's time and hot sort tabs to sort types 0 and 1 and reports them to the
 * card's sortActionListener.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;

class SortTabClickListener implements View.OnClickListener {
    final PostAndCommentCard card;

    SortTabClickListener(PostAndCommentCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_sort:
                // A tab that is already selected, or a card with no listener, produces no
                // callback, so tapping the current sort again does nothing.
                if (!card.findViewById(R.id.time_sort).isSelected() && card.sortActionListener
                        != null) {
                    card.sortActionListener.onSortSelected(0);
                }
                break;
            case R.id.hot_sort:
                if (!card.findViewById(R.id.hot_sort).isSelected() && card.sortActionListener
                        != null) {
                    card.sortActionListener.onSortSelected(1);
                }
                break;
            default:
                break;
        }
    }
}
