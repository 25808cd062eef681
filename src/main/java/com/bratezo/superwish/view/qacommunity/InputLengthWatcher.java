/*
 * Watches the input field of a PostInputBoxView and, on each change, sets the send button and
 * delete view by whether text is present, cuts the text to 255 characters, shows how many
 * characters remain and sets the line spacing by line count.
 */
package com.bratezo.superwish.view.qacommunity;

import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.ScreenUtils;

class InputLengthWatcher implements TextWatcher {
	final PostInputBoxView inputBox;
	
	InputLengthWatcher(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void afterTextChanged(Editable s) {				
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {		
	}

	/**
	 * 根据是否有内容 控制发送按钮是否可以点击；并把输入限制在 255 个字符以内
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both branches set the same grey background, so only the enabled flag and the delete
		// view's visibility differ between empty and non-empty text.
		if (TextUtils.isEmpty(s.toString())) {
			inputBox.sendButton.setEnabled(false);
			inputBox.contentDeleteView.setVisibility(View.GONE);
			inputBox.sendButton.setBackgroundResource(R.drawable.btn_grey_bg);
		} else {
			inputBox.sendButton.setEnabled(true);
			inputBox.contentDeleteView.setVisibility(View.VISIBLE);
			inputBox.sendButton.setBackgroundResource(R.drawable.btn_grey_bg);
		}
		
		Editable editable = inputBox.inputBox.getText();
		int len = editable.length();

		// Over 255, for example after a paste that brings the text to 260 characters, the text is
		// cut to its first 255 and the cursor stays where it was, or moves to the end at 255 if it
		// lay past it.
		if (len > 255) {
			int selEndIndex = Selection.getSelectionEnd(editable);
			String tempStr = editable.toString();
			String newStr = tempStr.substring(0, 255);
			// setText runs this watcher again, but that pass sees exactly 255 characters, so no
			// second cut happens.
			inputBox.inputBox.setText(newStr);
			editable = inputBox.inputBox.getText();

			int newLen = editable.length();
			if (selEndIndex > newLen) {
				selEndIndex = editable.length();
			}

			Selection.setSelection(editable, selEndIndex);
		}
		
		int remainSize = 255 - editable.length();
		inputBox.contentCountView.setTextColor(Color.parseColor("#999999"));
		inputBox.contentCountView.setText(String.valueOf(remainSize));
		
		if (inputBox.inputBox.getLineCount() > 1){					
			inputBox.inputBox.setLineSpacing(ScreenUtils.dpToPx(inputBox.getContext(), 4), 1.0F);			
		} else {
			inputBox.inputBox.setLineSpacing(ScreenUtils.dpToPx(inputBox.getContext(), 0), 1.0F);
		}
	}
}
