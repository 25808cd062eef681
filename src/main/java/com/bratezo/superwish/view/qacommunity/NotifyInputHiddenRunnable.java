/*
 * Runnable that tells the box's callback input is disabled, but only when a callback is set and
 * the expression panel is not visible.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.View;

class NotifyInputHiddenRunnable implements Runnable {
	
	final PostInputBoxView inputBox;
	
	NotifyInputHiddenRunnable(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void run() {
        if (inputBox.expressionView.getVisibility() != View.VISIBLE && inputBox.inputBoxCallback != null) {
        	inputBox.inputBoxCallback.setInputEnabled(false);
        }
	}

}
