package com.bratezo.superwish.view.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the field holds text and hides it when the field is empty.
 */
class DeleteTextWatcher implements TextWatcher {
    final EditTextWithDel editText;

    DeleteTextWatcher(EditTextWithDel editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.updateClearIcon();
    }
}
