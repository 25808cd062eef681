/*
 * Click handler for the set-score row on WelcomeActivity's guide page; it opens the same score
 * edit dialog with the same arguments as ScoreDialogListener, reading both scores at tap time.
 */
package com.bratezo.superwish.activity.main;

import android.view.View;

import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.EvaluationUtils;

class ScoreSetClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    ScoreSetClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showScoreEditDialog(activity
                , EvaluationUtils.getUserProvinceScore(),
                SignInUser.getInstance().getUserScore(), false);
    }
}
