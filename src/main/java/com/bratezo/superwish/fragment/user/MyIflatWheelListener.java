/*
 * Applies a value confirmed on a single wheel picker in MyIflatFragment to the SignInUser
 * singleton. lastClickedId selects the row: major, score or province. Each branch updates the
 * singleton, redraws the fragment through refreshUserInfo and posts UserInfoChangedEvent. The
 * major and province branches also submit the change when the user is signed in, while the score
 * branch stays local. An unmatched id does nothing.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.UserInfoChangedEvent;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.EvaluationUtils;
import com.bratezo.superwish.view.widget.ConfirmResult;
import com.bratezo.superwish.view.widget.CustomeWheelView;
import com.bratezo.superwish.view.widget.WheelResultListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

class MyIflatWheelListener implements WheelResultListener {
    final MyIflatFragment fragment;

    MyIflatWheelListener(MyIflatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWheelResult(CustomeWheelView wheelView, ConfirmResult result) {
        // Only a confirmed result is applied; any other ConfirmResult returns without changes.
        if (result == ConfirmResult.Ok) {
            HashMap<String, String> params = new HashMap<String, String>();
            switch (fragment.lastClickedId) {
                case R.id.myiflatfragment_my_major_container: {
                    // Subjects are stored one-based while wheel positions start at zero, so item 0
                    // is stored as subject 1 and item 1 as subject 2. Confirming the subject
                    // already stored does nothing.
                    if (wheelView.getCurrentItem() + 1 != SignInUser.getInstance().getUserSubject()) {
                        SignInUser.getInstance().setUserSubject(wheelView.getCurrentItem() + 1);
                        fragment.refreshUserInfo(SignInUser.getInstance(), true);
                        if (SignInUser.getInstance().isSignIn()) {
                            params.put("user_subject", String.valueOf(wheelView.getCurrentItem() + 1));
                            fragment.submitProfile(params);
                        }
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                        // Item 0 is logged as LiberalCourse and every other item as MathCourse.
                        SuperwishApplication.getAnalytics().onEvent(wheelView.getCurrentItem() == 0 ? "LiberalCourse" : "MathCourse");
                    }
                    break;
                }
                case R.id.myiflatfragment_my_score_container: {
                    // Score uses the wheel position directly, with no offset. It is never
                    // submitted to the server from here.
                    if (wheelView.getCurrentItem() != SignInUser.getInstance().getUserScore()) {
                        SignInUser.getInstance().setUserScore(wheelView.getCurrentItem());
                        fragment.refreshUserInfo(SignInUser.getInstance(), true);
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                    }
                    break;
                }
                case R.id.myiflatfragment_my_area_container: {
                    int currentId = wheelView.getCurrentItem();
                    // A null provinceNames or a position past its end is dropped without any
                    // update.
                    if (fragment.provinceNames != null && fragment.provinceNames.size() > currentId) {
                        fragment.pendingValue = (String) fragment.provinceNames.get(currentId);
                        SignInUser.getInstance().setUserProvince(fragment.pendingValue);
                        int score = EvaluationUtils.getProvinceScore(fragment.pendingValue);
                        // cap the stored score at the new province's maximum
                        if (SignInUser.getInstance().getUserScore() > score) {
                            // For example, a stored score of 700 under a province maximum of 650
                            // becomes 650. An extra event built with true is posted only in this
                            // case.
                            SignInUser.getInstance().setUserScore(score);
                            EventBus.getDefault().post(UserInfoChangedEvent.build(true));
                        }
                        fragment.refreshUserInfo(SignInUser.getInstance(), true);
                        if (SignInUser.getInstance().isSignIn()) {
                            params.put("user_province", (String) fragment.provinceNames.get(currentId));
                            fragment.submitProfile(params);
                        }
                        // The province name itself is passed as the analytics event id.
                        SuperwishApplication.getAnalytics().onEvent(fragment.pendingValue);
                        // Unlike the major branch, this branch runs even when the chosen province
                        // equals the stored one.
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                    }
                    break;
                }
            }
        }
    }
}
