/*
 * Maps a selected title position to a tab on the major-selection screen by shifting the zero-based
 * position up by one.
 */
package com.bratezo.superwish.activity.major;

import com.bratezo.superwish.view.share.PageTitleListener;

class ShareResultListener implements PageTitleListener {

    final MajorSelectActivity activity;

    ShareResultListener(MajorSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(int pos) {
        // Position 0 selects tab 1 and position 1 selects tab 2; any other position is ignored.
        if (pos == 0) {
            activity.switchTab(1);
        } else if (pos == 1) {
            activity.switchTab(2);
        }
    }
}
