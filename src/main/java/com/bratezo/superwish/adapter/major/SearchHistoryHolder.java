package com.bratezo.superwish.adapter.major;

import android.widget.TextView;

/**
 * Cached label of one history row, kept as that row's view tag.
 */
class SearchHistoryHolder {
    TextView label;
}
