/*
 * Callback receiving the clicked view, used to pass clicks out of a widget.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

public interface ViewClickCallback {
    void onClick(View v);
}
