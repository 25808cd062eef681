package com.bratezo.superwish.view.qacommunity;

import android.view.View;

class ShowReplyInputRunnable implements Runnable {
	
	final PostInputBoxView inputBox;
	
	ShowReplyInputRunnable(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void run() {
        // Swaps the expression button for the keyboard button and opens the panel, then reports
        // the input as shown.
        inputBox.expressionButton.setVisibility(View.GONE);
        inputBox.keyboardButton.setVisibility(View.VISIBLE);
        inputBox.expressionPanel.setVisibility(View.VISIBLE);
        
        if (inputBox.inputStateListener != null) {
        	inputBox.inputStateListener.onInputStateChanged(true);
        }
	}
	
}
