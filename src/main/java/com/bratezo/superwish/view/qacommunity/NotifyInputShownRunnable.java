/*
 * Runnable that tells the box's callback, when one is set, that input is enabled.
 */
package com.bratezo.superwish.view.qacommunity;

class NotifyInputShownRunnable implements Runnable {
	
	final PostInputBoxView inputBox;
	
	NotifyInputShownRunnable(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void run() {
        if (inputBox.inputBoxCallback != null) {
        	inputBox.inputBoxCallback.setInputEnabled(true);
        }
	}

}
