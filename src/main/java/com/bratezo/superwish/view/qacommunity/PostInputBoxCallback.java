/*
 * Callback through which an input box enables or disables input and reports its current text
 * length.
 */
package com.bratezo.superwish.view.qacommunity;

public interface PostInputBoxCallback {
    void setInputEnabled(boolean enabled);

    void onTextLengthChanged(int newTextLength);
}
