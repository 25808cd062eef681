/*
 * Forwards events from an expression panel to a PostInputBoxView: clearing sends one delete key
 * press to its input field, and a picked expression key is handed to setExpression.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.KeyEvent;

import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.view.widget.ExpressionListener;

class EmojiPanelListener implements ExpressionListener {

	final PostInputBoxView inputBox;
	
	EmojiPanelListener(PostInputBoxView view) {
		inputBox = view;
	}

	/**
	 * 为输入框发送 KEYCODE_DEL 退格键
	 */
	@Override
	public void onCleared() {
		AppUtils.sendKeyPress(inputBox.inputBox, KeyEvent.KEYCODE_DEL);
	}

	/**
	 * 具体点击一个表情后的实现
	 */
	@Override
	public void onExpressionPicked(String key) {
		inputBox.setExpression(key);
	}
}
