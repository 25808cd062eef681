/*
 * Click listener that keeps a reference to its card and does nothing when clicked.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.View;

class CardEmptyClickListener implements View.OnClickListener {
    final PostAndCommentCard card;

    CardEmptyClickListener(PostAndCommentCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {

    }
}
