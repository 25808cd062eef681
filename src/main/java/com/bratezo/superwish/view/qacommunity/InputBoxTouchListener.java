/*
 * Touch handler for the input field of a PostInputBoxView: a press closes the expression panel and
 * shows the expression button in place of the keyboard button, and a release by a user who is not
 * signed in opens the login screen.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.MotionEvent;
import android.view.View;

import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.view.ActivityNavigator;

class InputBoxTouchListener implements View.OnTouchListener {

	final PostInputBoxView inputBox;
	
	InputBoxTouchListener(PostInputBoxView view) {
		inputBox = view;
	}

	/**
	 * 按下时收起表情面板；对于没有登录的用户，当其点输入框的时候，为他弹出登录界面
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	inputBox.expressionView.setVisibility(View.GONE);
            inputBox.showExpressionButton.setVisibility(View.VISIBLE);
            inputBox.keyboardButton.setVisibility(View.GONE);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!SignInUser.getInstance().isSignIn()) {
                ActivityNavigator.openAccountLogin(inputBox.getContext());
                // Returning true consumes the release, so the field does not go on to handle it;
                // every other case returns false and touch handling continues as usual.
                return true;
            } 
        }

		return false;
	}
}
