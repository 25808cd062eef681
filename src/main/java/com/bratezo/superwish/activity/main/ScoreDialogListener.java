/*
 * Score-adjust callback for WelcomeActivity that opens the score edit dialog with
 * EvaluationUtils.getUserProvinceScore() and the signed-in user's score; both values are read when
 * the action fires, not when the listener is built.
 */
package com.bratezo.superwish.activity.main;

import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.view.widget.ScoreAdjustCallback;

class ScoreDialogListener implements ScoreAdjustCallback {
    final WelcomeActivity activity;

    ScoreDialogListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        //打开输入分数的界面
        DialogHelper.showScoreEditDialog(activity
                , EvaluationUtils.getUserProvinceScore(), SignInUser.getInstance().getUserScore(), false);
    }
}
