/*
 * Notified with the new total of selected photos after each selection change.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

public interface OnSelectCountChangedListener {
	public void onSelectCountChanged(int count);
}
