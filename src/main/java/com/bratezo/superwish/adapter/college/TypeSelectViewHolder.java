/*
 * Caches the name, selection tag and divider views of one FilterValueAdapter row.
 */
package com.bratezo.superwish.adapter.college;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TypeSelectViewHolder {
    TextView nameView;
    ImageView tagView;
    View dividerView;
}
