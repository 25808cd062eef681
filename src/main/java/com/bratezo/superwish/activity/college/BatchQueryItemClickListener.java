/*
 * Handles a pick from the province list. It records the chosen province on the activity and
 * updates the label and the arrow. It then starts a data load keyed by the URL-encoded name,
 * closes the panel and hands the selection back to the adapter.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.BatchDataModel;
import com.bratezo.superwish.util.StringUtils;

class BatchQueryItemClickListener implements AdapterView.OnItemClickListener {

    final BatchQueryActivity activity;
    
    BatchQueryItemClickListener(BatchQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes provinceNames directly, so the list must be shown in the same order as
        // that field.
        activity.province = activity.provinceNames.get(position);
        activity.provinceText.setText(String.format(activity.getResources().getString(R.string.batchqueryactivity_location_known), activity.province));
        activity.selectProvinceButton.setImageResource(R.drawable.arrow_s_down);
        // batchCode keeps the encoded form, while province keeps the plain name for the label and
        // the adapter.
        activity.batchCode = StringUtils.urlEncodeSafe(activity.province);
        BatchDataModel.getInstance().loadData(activity.batchCode);
        activity.provinceContainer.setVisibility(View.GONE);
        activity.provinceAdapter.setProvinces(activity.provinceNames , activity.province);
    }

}
