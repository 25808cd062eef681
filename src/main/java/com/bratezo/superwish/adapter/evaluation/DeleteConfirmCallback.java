/*
 * Handles the answer to the delete confirmation dialog. On Ok it passes null with the record's id
 * to AppPrefs.savePaperTestResult, then removes the record from the adapter's list and refreshes
 * it. Once no records remain, it calls the adapter's empty listener if one is set. Any other
 * result changes nothing.
 */
package com.bratezo.superwish.adapter.evaluation;

import com.bratezo.superwish.config.AppPrefs;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class DeleteConfirmCallback implements DialogResultListener {

    final DeleteRecordClickListener parent;

    DeleteConfirmCallback(DeleteRecordClickListener parent1) {
        parent = parent1;
    }

    @Override
    public void onResult(DialogResult result) {
        if (result == DialogResult.Ok) {
            AppPrefs.getInstance(parent.adapter.context).savePaperTestResult(null, parent.record.id);
            parent.adapter.records.remove(parent.record);
            parent.adapter.notifyDataSetChanged();
            if ((parent.adapter.records.size() <= 0) && (parent.adapter.listener != null)) {
                parent.adapter.listener.onEmpty();
            }
        }
    }
}
