/*
 * Hides the filter panel on click; it is set on the panel's root frame so a tap outside the pages
 * closes it.
 */
package com.bratezo.superwish.view.college;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final CollegeCategorizeView categorizeView;

    CloseClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    @Override
    public void onClick(View v) {
        categorizeView.hide();
    }
}
