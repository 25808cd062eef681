/*
 * Opens a tapped history record in CustomWebViewActivity. The intent carries the record's
 * evaluation title, its id and a paper-test flag, plus its detail and share links when the record
 * has them.
 */
package com.bratezo.superwish.activity.paper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.activity.webkit.CustomWebViewActivity;
import com.bratezo.superwish.adapter.evaluation.TestRecord;
import com.bratezo.superwish.util.EvaluationUtils;

class EnterItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalityTestEnterActivity activity;

     EnterItemClickListener(PersonalityTestEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TestRecord item = (TestRecord) activity.historyAdapter.getItem(position);
        // A position with no record opens nothing.
        if (item != null) {
            Intent intent = new Intent(this.activity, CustomWebViewActivity.class);
            intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", EvaluationUtils.getEvaluationTitle(item.id));
            intent.putExtra("BUNDLE_CUSTOM_PAPER_TEST", true);
            // A null detail or detailCopy leaves that extra out entirely, so the intent carries no
            // such key instead of a null value.
            if (item.detail != null) {
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", item.detail);
            }

            if (item.detailCopy != null) {
                intent.putExtra("BUNDLE_CUSTOM_SHARE_URL", item.detailCopy);
            }

            intent.putExtra("BUNDLE_CUSTOM_PAPERTEST_ID", item.id);
            this.activity.startActivity(intent);
        }
    }
}
