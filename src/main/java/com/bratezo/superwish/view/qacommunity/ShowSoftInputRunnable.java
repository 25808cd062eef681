/*
 * Runnable that gets the input method manager from the box's context and asks it, with
 * SHOW_FORCED, to show the soft keyboard for the input field.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowSoftInputRunnable implements Runnable {
	final PostInputBoxView inputBox;
	
	ShowSoftInputRunnable(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void run() {
    	InputMethodManager smm = (InputMethodManager) inputBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    	smm.showSoftInput(inputBox.inputBox, InputMethodManager.SHOW_FORCED);		
	}
}
