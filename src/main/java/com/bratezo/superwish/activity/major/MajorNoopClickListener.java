/*
 * Click handler bound to the major-selection activity whose onClick returns without doing
 * anything, so a click on its view has no effect.
 */
package com.bratezo.superwish.activity.major;

import android.view.View;

class MajorNoopClickListener implements View.OnClickListener {

    final MajorSelectActivity activity;

    MajorNoopClickListener(MajorSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
