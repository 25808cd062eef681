/*
 * Reacts to head bar actions on the batch query screen: Right opens or closes the province panel,
 * Back closes the screen, and any other action is ignored.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class BatchQuerySlideListener implements HeadBarActionListener {

    final BatchQueryActivity activity;
    
    BatchQuerySlideListener(BatchQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
        case Right:
            // Only GONE and VISIBLE are switched, so an INVISIBLE panel stays as it is. Unlike the
            // toggle button, this path leaves the arrow icon unchanged.
            if (activity.provinceContainer.getVisibility() == View.GONE) {
                activity.provinceContainer.setVisibility(View.VISIBLE);
            } else if(activity.provinceContainer.getVisibility() == View.VISIBLE) {
                activity.provinceContainer.setVisibility(View.GONE);
            }
            break;
        case Back:
            activity.finish();
            break;
        default:
            break;
        }
    }

}
