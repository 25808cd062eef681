/*
 * Binds one history record to its row's delete button. A click opens a two-button dialog and hands
 * it a DeleteConfirmCallback holding this listener. The adapter and record therefore change only
 * after the user confirms.
 */
package com.bratezo.superwish.adapter.evaluation;

import android.view.View;

import com.bratezo.superwish.util.DialogHelper;

class DeleteRecordClickListener implements View.OnClickListener {

    final TestHistoryAdapter adapter;
    final TestRecord record;

    DeleteRecordClickListener (TestHistoryAdapter adapter1,TestRecord record1) {
        adapter = adapter1;
        record = record1;
    }

    @Override
    public void onClick(View v) {
        String message = "\u6d4b\u8bd5\u7ed3\u679c\u5220\u9664\u540e\u5c06\u65e0\u6062\u590d\n\u786e\u5b9a\u5220\u9664\uff1f";
        DialogHelper.showCustomDialogTwoButtons(adapter.context, "", message, "\u786e\u5b9a\u5220\u9664", "\u53d6\u6d88", new DeleteConfirmCallback(this));
    }
}
