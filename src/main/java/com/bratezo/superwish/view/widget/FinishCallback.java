/*
 * Single-method callback invoked when some operation reports it is done.
 */
package com.bratezo.superwish.view.widget;

public interface FinishCallback {
    void onDone();
}
