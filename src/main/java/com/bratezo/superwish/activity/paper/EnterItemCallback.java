/*
 * Reloads the entry screen's test history through loadHistory whenever the history adapter reports
 * that its list is empty.
 */
package com.bratezo.superwish.activity.paper;

import com.bratezo.superwish.adapter.evaluation.OnHistoryEmptyListener;

class EnterItemCallback implements OnHistoryEmptyListener {
    final PersonalityTestEnterActivity activity;

    EnterItemCallback(PersonalityTestEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        this.activity.loadHistory();
    }
}
