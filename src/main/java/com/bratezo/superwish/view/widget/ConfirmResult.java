/*
 * Two-valued outcome of a confirmation, either cancelled or accepted.
 */
package com.bratezo.superwish.view.widget;

public enum ConfirmResult {
    Cancel,
    Ok
}
