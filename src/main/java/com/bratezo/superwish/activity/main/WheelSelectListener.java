/*
 * Applies the choice made on a welcome-page wheel dialog once the user confirms with Ok; any other
 * result changes nothing. The change depends on WelcomeActivity.clickedViewId: the major row
 * updates the subject, the region row updates the province, the region text and possibly the
 * score.
 */
package com.bratezo.superwish.activity.main;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.UserInfoChangedEvent;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.view.widget.ConfirmResult;
import com.bratezo.superwish.view.widget.CustomeWheelView;
import com.bratezo.superwish.view.widget.WheelResultListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

class WheelSelectListener implements WheelResultListener {
    final WelcomeActivity activity;

    WheelSelectListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWheelResult(CustomeWheelView wheelView, ConfirmResult result) {
        Map<String, Object> customProperties = new HashMap<String, Object>();
        switch (result) {
            case Ok: {
                switch (activity.clickedViewId) {
                    case R.id.guide_1_exam_major: {
                        // Wheel items count from 0 and subjects from 1, so item 1 means subject 2;
                        // nothing happens when it equals the current subject.
                        if (wheelView.getCurrentItem() + 1 != SignInUser.getInstance().getUserSubject()) {
                            SignInUser.getInstance().setUserSubject(wheelView.getCurrentItem() + 1);
                            activity.refreshScore(SignInUser.getInstance());
                            if (SignInUser.getInstance().isSignIn()) {
                                customProperties.put("user_subject", String.valueOf(wheelView.getCurrentItem() + 1));
                            }
                            // Lets WelcomeActivity.onEvent and any other subscriber reload from
                            // SignInUser.
                            EventBus.getDefault().post(new UserInfoChangedEvent());
                        }
                        break;
                    }
                    case R.id.guide_1_exam_region: {
                        int selected = wheelView.getCurrentItem();
                        if (activity.provinces != null) {
                            // Guards the lookup so an index past the end of the list is ignored.
                            if (activity.provinces.size() > selected) {
                                activity.selectedProvince = activity.provinces.get(selected);
                                activity.provinceMaxScore = EvaluationUtils.getProvinceScore(activity.selectedProvince);
                                SignInUser.getInstance().setUserProvince(activity.selectedProvince);
                                // Replaces the location-result text and icon with the chosen name
                                // in the normal color.
                                activity.regionView.setRightTextClearIcon(activity.selectedProvince);
                                activity.regionView.setRightTextColor(activity.getResources().getColor(R.color.welcome_rightview_text_color));
                                // Clamps the score to the new province's maximum: with a score of
                                // 700 and a maximum of 660, the user, the adjust view and the text
                                // all become 660; a score at or below the maximum is kept.
                                if (SignInUser.getInstance().getUserScore() > activity.provinceMaxScore) {
                                    SignInUser.getInstance().setUserScore(activity.provinceMaxScore);
                                    activity.scoreAdjustView.setCurrentValue(activity.provinceMaxScore);
                                    activity.myScoreText.setText(String.valueOf(activity.provinceMaxScore));
                                }
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }
}
