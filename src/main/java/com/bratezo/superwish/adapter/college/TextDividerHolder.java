/*
 * Holds a title text view and a divider view for one row, so both are looked up once.
 */
package com.bratezo.superwish.adapter.college;

import android.view.View;
import android.widget.TextView;

class TextDividerHolder {
    TextView titleView;
    View dividerView;
}
