/*
 * Runnable that turns the send button of a PostInputBoxView back on when run.
 */
package com.bratezo.superwish.view.qacommunity;

class EnableSendButtonRunnable implements Runnable {
	
	final PostInputBoxView inputBox;
	
	EnableSendButtonRunnable(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void run() {
		inputBox.sendButton.setEnabled(true);
	}
	
}
