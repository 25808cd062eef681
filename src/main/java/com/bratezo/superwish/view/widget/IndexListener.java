/*
 * Callback reporting a position index, used when a tab is selected again.
 */
package com.bratezo.superwish.view.widget;

public interface IndexListener {
    void onIndexChanged(int position);
}
