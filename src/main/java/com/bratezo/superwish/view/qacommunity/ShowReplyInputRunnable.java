/*
 * Runnable that opens the expression panel of a PostInputBoxView, shows the keyboard button in
 * place of the expression button, and tells the callback, when one is set, that input is enabled.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.View;

class ShowReplyInputRunnable implements Runnable {
	
	final PostInputBoxView inputBox;
	
	ShowReplyInputRunnable(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void run() {
        inputBox.showExpressionButton.setVisibility(View.GONE);
        inputBox.keyboardButton.setVisibility(View.VISIBLE);
        inputBox.expressionView.setVisibility(View.VISIBLE);
        
        if (inputBox.inputBoxCallback != null) {
        	inputBox.inputBoxCallback.setInputEnabled(true);
        }
	}
	
}
