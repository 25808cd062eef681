/*
 * Watches the score field and confirms in-range values without a button. After each change the
 * text is parsed as an int. Above maxScore the warning view is shown, and below 100 it is hidden.
 * A value from 100 up to maxScore hides the warning, stores the score on SignInUser and schedules
 * ScoreConfirmRunnable 300 ms later.
 */
package com.bratezo.superwish.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratezo.superwish.model.SignInUser;

final class ScoreTextWatcher implements TextWatcher {

    final int maxScore;
    final TextView wrongInfoView;
    final EditText editText;
    final Dialog dialog;
    final Context context;
    final boolean needReposting;

    ScoreTextWatcher(int maxScore, TextView wrongInfoView, EditText editText, Dialog dialog, Context context, boolean needReposting) {
        this.maxScore = maxScore;
        this.wrongInfoView = wrongInfoView;
        this.editText = editText;
        this.dialog = dialog;
        this.context = context;
        this.needReposting = needReposting;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int typedScore = 0;
        // Empty or non-numeric text, and values beyond int range, throw here and count as 0, which
        // hides the warning.
        try {
            typedScore = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // 无法解析时按0处理
        }

        // Example with maxScore 750: typing "7" and then "75" only hides the warning. "750" stores
        // 750 and schedules the confirm. "800" shows the warning. Each qualifying change posts its
        // own runnable.
        if (typedScore > maxScore) {
            wrongInfoView.setVisibility(View.VISIBLE);
        } else if (typedScore<100||typedScore > maxScore) {
            wrongInfoView.setVisibility(View.INVISIBLE);
        } else if (typedScore >= 100 && typedScore <= maxScore) {
            wrongInfoView.setVisibility(View.INVISIBLE);
            SignInUser.getInstance().setUserScore(Integer.parseInt(editText.getText().toString()));
            // new Handler() binds to the looper of the thread calling afterTextChanged. The
            // runnable later reads this watcher's fields to dismiss the dialog and hide the
            // keyboard.
            new Handler().postDelayed(new ScoreConfirmRunnable(this), 300);
        }

    }
}
