/*
 * Click handler for a dialog's close control. When a dialog was given, it hides the soft keyboard
 * for the given text field, posts a RestartAnimationEvent on the default EventBus and then
 * dismisses the dialog. With a null dialog a click does nothing.
 */
package com.bratezo.superwish.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bratezo.superwish.bean.RestartAnimationEvent;

import de.greenrobot.event.EventBus;

final class CloseDialogClickListener implements View.OnClickListener {

    final Dialog dialog;
    final Context context;
    final EditText editText;

    CloseDialogClickListener(Dialog dialog, Context context, EditText editText) {
        this.dialog = dialog;
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is null-checked; context and editText are used directly, so both must be
        // non-null whenever a dialog is passed.
        if (dialog != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

            EventBus.getDefault().post(new RestartAnimationEvent());
            dialog.dismiss();
        }
    }
}
