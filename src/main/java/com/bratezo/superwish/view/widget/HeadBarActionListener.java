/*
 * Receives the HeadBarAction chosen when a head bar button is clicked.
 */
package com.bratezo.superwish.view.widget;

public interface HeadBarActionListener{
	void onAction(HeadBarAction headerAction);
}
