/*
 * Opens or closes the province panel on click and keeps the arrow icon in step with it.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;

import com.bratezo.superwish.R;

class BatchQueryToggleListener implements View.OnClickListener {

    final BatchQueryActivity activity;
    
    BatchQueryToggleListener(BatchQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The up arrow means open and the down arrow means closed. A panel that is INVISIBLE
        // matches neither branch, so a click then changes nothing.
        if (activity.provinceContainer.getVisibility() == View.GONE) {
            activity.provinceContainer.setVisibility(View.VISIBLE);
            activity.selectProvinceButton.setImageResource(R.drawable.arrow_s_up);
        } else if(activity.provinceContainer.getVisibility() == View.VISIBLE) {
            activity.provinceContainer.setVisibility(View.GONE);
            activity.selectProvinceButton.setImageResource(R.drawable.arrow_s_down);
        }
    }

}
