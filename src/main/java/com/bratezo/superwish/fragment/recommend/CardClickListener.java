/*
 * Routes taps on the recommendation screen's cards. The score views open the score edit dialog.
 * Each risk card opens the college list filtered by its risk level and logs its own analytics
 * event. The fragment supplies the host activity for every action.
 */
package com.bratezo.superwish.fragment.recommend;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.view.ActivityNavigator;

class CardClickListener implements View.OnClickListener {
    final RecommendFragment fragment;
    CardClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recommendfragment_my_score_view:
            case R.id.set_score_container: {
                int userScore = SignInUser.getInstance().getUserScore();
                DialogHelper.showScoreEditDialog(fragment.getHostActivity(), EvaluationUtils.getUserProvinceScore(), userScore, true);
                // Only the my-score view restarts the progress wheels; the set-score container
                // opens the same dialog without the animation.
                if (v.getId() == R.id.recommendfragment_my_score_view) {
                    fragment.restartProgressAnimation();
                }
                break;
            }
            case R.id.recomment_high_risk_college_container:
                // All three cards pass the same 10001 as the second argument. The filter value is
                // the enum's integer as text, so HIGH_RISK sends "3".
                ActivityNavigator.openCollegeList(fragment.getHostActivity(), 10001, "risk",String.valueOf(RiskLevel.HIGH_RISK.getValue()));
                SuperwishApplication.getAnalytics().onEvent("CardRisk");
                break;
            case R.id.recomment_mid_risk_college_container:
                ActivityNavigator.openCollegeList(fragment.getHostActivity(), 10001, "risk",String.valueOf(RiskLevel.MIDDLE_RISK.getValue()));
                SuperwishApplication.getAnalytics().onEvent("CardSafe");
                break;
            case R.id.recomment_low_risk_college_container:
                ActivityNavigator.openCollegeList(fragment.getHostActivity(), 10001, "risk",String.valueOf(RiskLevel.LOW_RISK.getValue()));
                SuperwishApplication.getAnalytics().onEvent("CardGuarantee");
                break;
            // The fragment also attaches this listener to the area and subject views, so taps on
            // them land here and do nothing.
            default:
                break;
        }
    }
}
