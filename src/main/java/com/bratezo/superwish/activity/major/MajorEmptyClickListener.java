/*
 * Click handler bound to the major-selection activity whose onClick returns without doing
 * anything, so a click on its view has no effect.
 */
package com.bratezo.superwish.activity.major;

import android.view.View;

class MajorEmptyClickListener implements View.OnClickListener {

    final MajorSelectActivity activity;

    MajorEmptyClickListener(MajorSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
