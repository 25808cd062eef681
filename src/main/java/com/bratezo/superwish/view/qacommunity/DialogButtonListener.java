/*
 * Reacts to a dialog's result for a PostInputBoxView: an Ok result empties that view's input
 * field, while Cancel or any other result leaves it untouched.
 */
package com.bratezo.superwish.view.qacommunity;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class DialogButtonListener implements DialogResultListener {
	
	final PostInputBoxView inputBox;
	
	DialogButtonListener(PostInputBoxView view) {
		inputBox = view;
	}

	/**
	 * 通过不同的返回值选择不同的操作
	 */
	@Override
	public void onResult(DialogResult result) {
		switch (result) {
		case Ok:
			inputBox.inputBox.setText("");
			break;
		case Cancel:
		default:
			break;

		}
	}
	
}
