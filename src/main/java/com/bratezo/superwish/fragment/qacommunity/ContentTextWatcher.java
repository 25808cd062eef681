/*
 * Watches the content text. While the fragment's character counter is visible, it shows how many
 * characters are left and cuts the text back to maxContentLength. On every change it asks the
 * fragment to update its right button.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

class ContentTextWatcher implements TextWatcher {
    final PublishBulletinFragment fragment;
    ContentTextWatcher(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.charCountView.getVisibility() == View.VISIBLE) {
            // The remaining count can go negative: with a limit of 140 and 145 characters typed,
            // it shows -5 before the cut below.
            fragment.charCountView.setText("" + (fragment.maxContentLength - s.length()));
            Editable editText = fragment.contentInput.getText();
            if (editText.length() > fragment.maxContentLength) {
                // The cursor end is read before setText replaces the text, then clamped to the new
                // length, so a cursor at 145 ends up at 140.
                int selEndIndex = Selection.getSelectionEnd(editText);
                String str = editText.toString();
                String newStr = str.substring(0, fragment.maxContentLength);
                fragment.contentInput.setText(newStr);
                editText = fragment.contentInput.getText();
                int newLen = editText.length();
                if (selEndIndex > newLen)
                {
                    selEndIndex = editText.length();
                }
                Selection.setSelection(editText, selEndIndex);
            }
        }

        fragment.updateRightButton();
    }
}
