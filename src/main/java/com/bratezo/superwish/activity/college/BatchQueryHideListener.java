/*
 * Hides the province picker panel of the batch query screen when the view it is attached to is
 * clicked, whatever its current visibility.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;

class BatchQueryHideListener implements View.OnClickListener {

    final BatchQueryActivity activity;
    
    BatchQueryHideListener(BatchQueryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.provinceContainer.setVisibility(View.GONE);
    }

}
