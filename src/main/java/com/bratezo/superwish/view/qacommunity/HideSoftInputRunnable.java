/*
 * Runnable that, only when the box's context is an Activity, focuses the input field and asks the
 * input method manager to hide the soft keyboard for its window.
 */
package com.bratezo.superwish.view.qacommunity;

import android.app.Activity;

class HideSoftInputRunnable implements Runnable {
	final PostInputBoxView inputBox;
	
	HideSoftInputRunnable(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void run() {
        // Any exception while hiding is swallowed, so a failure leaves the keyboard as it is
        // instead of crashing.
        try {
            if (inputBox.getContext() instanceof Activity) {
            	inputBox.inputBox.requestFocus();
            	inputBox.inputMethodManager.hideSoftInputFromWindow(inputBox.inputBox.getWindowToken(), 0);
            }
        } catch (Exception e) {
            //ignore
        }		
	}
}
