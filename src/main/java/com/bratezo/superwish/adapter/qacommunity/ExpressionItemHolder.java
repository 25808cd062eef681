/*
 * Row tag caching the text view of one expression grid cell.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.widget.TextView;

public class ExpressionItemHolder {
    TextView textView;
}
