/*
 * Caches a major row's name view and its two divider views for MajorAdapter.
 */
package com.bratezo.superwish.adapter.major;

import android.view.View;
import android.widget.TextView;

/**
 * Major View 持有者
 */
class MajorViewHolder {
    TextView nameView;
    View partLine;
    View fullLine;
}
