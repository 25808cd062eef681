/*
 * Row tag for the expression grid's delete cell, caching its clickable button view.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.view.View;

public class DeleteButtonHolder {
    View deleteButton;
}
