/*
 * Caches the title, date and delete button views of one history row.
 */
package com.bratezo.superwish.adapter.evaluation;

import android.view.View;
import android.widget.TextView;

class TestHistoryViewHolder {

    TextView name;
    TextView date;
    View deleteButton;
}
