package com.bratezo.superwish.adapter.college;

import android.widget.TextView;

/**
 * Adapter View 持有者
 */
class NameViewHolder {
    /**
     * Set once when a row is inflated, so recycled rows skip findViewById.
     */
    TextView nameView;
}
