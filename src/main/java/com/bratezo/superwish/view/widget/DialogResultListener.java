/*
 * Callback through which CustomDialog reports which of its buttons was clicked.
 */
package com.bratezo.superwish.view.widget;

public interface DialogResultListener {
    public void onResult(DialogResult result);
}
