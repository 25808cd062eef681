/*
 * Caches the four expression text views of one list row, in slot order.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.widget.TextView;

public class ExpressionViewHolder {
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    TextView fourthText;
}
