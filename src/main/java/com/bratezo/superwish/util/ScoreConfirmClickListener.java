/*
 * Handles the confirm click in the score dialog. An empty field with a numeric hint confirms the
 * hint value. A typed digits-only value is saved unless it exceeds maxScore, which shows a warning
 * toast and keeps the dialog open. Anything else shows a toast asking for a score. Saving goes
 * through DialogHelper.saveScoreAndClose.
 */
package com.bratezo.superwish.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bratezo.superwish.R;

final class ScoreConfirmClickListener implements View.OnClickListener {

    final EditText editText;
    final Context context;
    final Dialog dialog;
    final boolean needReposting;
    final int maxScore;

    ScoreConfirmClickListener(EditText editText, Context context, Dialog dialog, boolean needReposting, int maxScore) {
        this.editText = editText;
        this.context = context;
        this.dialog = dialog;
        this.needReposting = needReposting;
        this.maxScore = maxScore;
    }

    @Override
    public void onClick(View v) {
        int hintScore = -1;
        int typedScore = -1;

        // The hint is checked first. For example, hint "80" with an empty field saves 80 without
        // comparing it to maxScore. An empty hint fails isDigitsOnly and falls through to the
        // typed text.
        if (DialogHelper.isDigitsOnly(editText.getHint().toString()) && TextUtils.isEmpty(editText.getText().toString())) {
            hintScore = Integer.parseInt(editText.getHint().toString());
            DialogHelper.saveScoreAndClose(context, hintScore, editText, dialog, needReposting);
        } else if (DialogHelper.isDigitsOnly(editText.getText().toString())){
            typedScore = Integer.parseInt(editText.getText().toString());
            if (typedScore>maxScore){
                ToastHelper.getInstance().showTypedTip(context,context.getString(R.string.dialog_wrong_info), ToastType.ATTENTION);
                return ;
            }
            DialogHelper.saveScoreAndClose(context, typedScore, editText, dialog, needReposting);
        }else{
            ToastHelper.getInstance().showTypedTip(context,"请输入您的分数", ToastType.ATTENTION);
        }

        if ((hintScore >= 0 || typedScore >= 0) && (hintScore > maxScore)) {
            ToastHelper.getInstance().showTypedTip(context,context.getString(R.string.dialog_wrong_info), ToastType.ATTENTION);
        }
    }
}
