/*
 * Runnable that puts a PostInputBoxView back into its default input mode through resetInputMode.
 */
package com.bratezo.superwish.view.qacommunity;

class ResetInputStateRunnable implements Runnable {
	
	final PostInputBoxView inputBox;
	
	ResetInputStateRunnable(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void run() {
		inputBox.resetInputMode();
	}
	
}
