/*
 * Two-method callback: reset, which returns nothing, and isReady, which returns a boolean.
 */
package com.bratezo.superwish.view.widget;

public interface ListStateCallback {
    void reset();

    boolean isReady();
}
