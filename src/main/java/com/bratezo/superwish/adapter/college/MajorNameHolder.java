/*
 * Caches the name view of one MajorAdapter row.
 */
package com.bratezo.superwish.adapter.college;

import android.widget.TextView;

class MajorNameHolder {
    TextView nameView;
}
