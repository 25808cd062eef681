/*
 * Outcome passed to DialogResultListener, Ok or Cancel, matching the button clicked.
 */
package com.bratezo.superwish.view.widget;

public enum DialogResult {
    Cancel,
    Ok
}
