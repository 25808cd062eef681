/*
 * Chooses the icon for ToastHelper.showTypedTip: ERROR, DONE and ATTENTION get an icon, and
 * DEFAULT shows plain text.
 */
package com.bratezo.superwish.util;

public enum ToastType {
    DEFAULT, ERROR, DONE, ATTENTION
}
