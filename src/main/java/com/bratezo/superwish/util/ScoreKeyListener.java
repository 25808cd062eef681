/*
 * Key handler on the score field. Delete clears the hint, so the pre-filled score can no longer be
 * confirmed by leaving the field empty. Enter with an empty field and a numeric hint saves the
 * hint value. It always returns false, so the key event is never consumed here.
 */
package com.bratezo.superwish.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class ScoreKeyListener implements View.OnKeyListener {

    final EditText editText;
    final Context context;
    final Dialog dialog;
    final boolean needReposting;

    ScoreKeyListener(EditText editText, Context context, Dialog dialog, boolean needReposting) {
        this.editText = editText;
        this.context = context;
        this.dialog = dialog;
        this.needReposting = needReposting;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            editText.setHint("");
        } else if(keyCode==KeyEvent.KEYCODE_ENTER){
            if (DialogHelper.isDigitsOnly(editText.getHint().toString()) && TextUtils.isEmpty(editText.getText().toString())) {
                int hintScore =  Integer.parseInt(editText.getHint().toString());
                DialogHelper.saveScoreAndClose(context, hintScore, editText, dialog, needReposting);
            }
        }
        return false;
    }
}
