/*
 * Handles the keyboard's Done action, or IME_NULL as sent for the Enter key, in the score field.
 * It applies the same rules as the confirm button: an empty field with a numeric hint saves the
 * hint, a typed digits-only value is saved if it is at most maxScore, and otherwise a toast is
 * shown.
 */
package com.bratezo.superwish.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bratezo.superwish.R;

final class ScoreEditorActionListener implements TextView.OnEditorActionListener {

    final EditText editText;
    final Context context;
    final Dialog dialog;
    final boolean needReposting;
    final int maxScore;

    ScoreEditorActionListener(EditText editText, Context context, Dialog dialog, boolean needReposting, int maxScore) {
        this.editText = editText;
        this.context = context;
        this.dialog = dialog;
        this.needReposting = needReposting;
        this.maxScore = maxScore;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for both handled actions, even when the value is rejected, so the default
        // editor action does not run. Other action ids return false and are left to the system.
        boolean handled = false;
        switch (actionId) {
            case EditorInfo.IME_NULL:
            case EditorInfo.IME_ACTION_DONE:
                handled = true;
                int hintScore = -1;
                int typedScore = -1;

                // The hint is used only while the field is empty; once the user types, it is
                // ignored.
                if (DialogHelper.isDigitsOnly(editText.getHint().toString()) && TextUtils.isEmpty(editText.getText().toString())) {
                    hintScore = Integer.parseInt(editText.getHint().toString());
                    DialogHelper.saveScoreAndClose(context, hintScore, editText, dialog, needReposting);
                } else if (DialogHelper.isDigitsOnly(editText.getText().toString())){
                    typedScore = Integer.parseInt(editText.getText().toString());
                    // A typed value over maxScore, such as 120 with a max of 100, shows the
                    // warning and breaks out of the switch, leaving the dialog open.
                    if (typedScore>maxScore){
                        ToastHelper.getInstance().showTypedTip(context,context.getString(R.string.dialog_wrong_info), ToastType.ATTENTION);
                        break ;
                    }
                    DialogHelper.saveScoreAndClose(context, typedScore, editText, dialog, needReposting);
                }else{
                    ToastHelper.getInstance().showTypedTip(context,"请输入您的分数", ToastType.ATTENTION);
                }

                if (((hintScore >= 0 || typedScore >= 0) && hintScore > maxScore)) {
                    ToastHelper.getInstance().showTypedTip(context,context.getString(R.string.dialog_wrong_info), ToastType.ATTENTION);
                }
                break;
            default:
        }
        return handled;
    }
}
