/*
 * Click listener that fires the MyScoreAdjustView's callback, read at click time, and does nothing
 * when none is set.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

class ScoreAdjustClickListener implements View.OnClickListener {
    final MyScoreAdjustView view;

    ScoreAdjustClickListener(MyScoreAdjustView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.callback != null) {
            view.callback.onAction();
        }
    }
}
