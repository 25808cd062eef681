/*
 * States that DefaultErrorView can render; each one maps to its own branch of that view's update
 * switch.
 */
package com.bratezo.superwish.view.error;

public enum ErrorType {
    NetworkNotAvailable,
    NoData,
    NotFound,
    Loading,
    Error,
    NoData2,
    Delete
}
