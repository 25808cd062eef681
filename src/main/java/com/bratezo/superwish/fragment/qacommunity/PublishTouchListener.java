/*
 * Touch listener that returns false for every event, so it consumes nothing and the view's own
 * touch handling still runs.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.MotionEvent;
import android.view.View;

class PublishTouchListener implements View.OnTouchListener{
    final PublishBulletinFragment fragment;
    PublishTouchListener(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        return false;
    }
}
