/*
 * Handles every tap on the welcome guide page: the subject containers set arts or science, the
 * region row opens a province wheel, and the select-college button checks score and region before
 * saving the score, opening the main screen and turning the welcome screen off.
 */
package com.bratezo.superwish.activity.main;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.model.SchoolDataProvider;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.view.ActivityNavigator;

class WelcomeClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch so WheelSelectListener, which runs later when the wheel is
        // confirmed, knows which row opened it.
        activity.clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.guide_1_science_container:
			case R.id.science_container: {
				activity.selectSubject(2);
				break;
			}
            case R.id.guide_1_arts_container:
			case R.id.art_container: {
				activity.selectSubject(1);
				break;
			}
            case R.id.guide_1_exam_region: {
                // Reloaded on every tap and kept on the activity, where WheelSelectListener reads
                // it back by the confirmed index.
                activity.provinces = SchoolDataProvider.getInstance().loadProvinces(activity);
                // This is -1 when the stored province is not in the list, for example the
                // placeholder text, or when there is no list (area.json could not be read).
                int selected = activity.provinces == null ? -1 : activity.provinces.indexOf(SignInUser.getInstance().getUserProvince());
                DialogHelper.showWheelDialog(activity,
                        activity.provinces,
                        selected,
                        activity.wheelListener);
                break;
            }

            case R.id.guide_1_select_college: {
                // A negative value in the adjust view stops navigation with the fill-in prompt;
                // zero passes this check.
                if (activity.scoreAdjustView.getCurrentValue() < 0) {
                    String title = "";
                    String message = activity.getString(R.string.please_fill_personal_info);
                    DialogHelper.showCancelableCustomDialog(activity, title, message, null, true);
                    break;
                }
                if (activity.myScoreText != null) {
                    // WelcomeActivity and WheelSelectListener fill myScoreText with String.valueOf
                    // of an int, so the parse reads that number back; a negative one gets the same
                    // prompt.
                    int currentScore = Integer.parseInt(activity.myScoreText.getText().toString());
                    if (currentScore < 0) {
                        String title = "";
                        String message = activity.getString(R.string.please_fill_personal_info);
                        DialogHelper.showCancelableCustomDialog(activity, title, message, null, true);
                        break;
                    }
                }
                // The right text still equal to either of these strings counts as no region
                // chosen; the first is the initial text set in createGuideViews, and both stop
                // navigation with the select-area prompt.
                if (activity.getResources().getString(R.string.location_request_start)
                        .equals(activity.regionView.getRightText().toString())
                        || activity.getResources().getString(R.string.click_setting_area)
                        .equals(activity.regionView.getRightText().toString())) {
                    String title = "";
                    String message = activity.getString(R.string.please_select_area);
                    DialogHelper.showCancelableCustomDialog(activity, title, message, null, true);
                    break;
                }
                SignInUser.getInstance().setUserScore(activity.scoreAdjustView.getCurrentValue());
                SignInUser.getInstance().setUserScore(Integer.parseInt(activity.myScoreText.getText()
                        .toString()));

                ActivityNavigator.openMainDirect(activity);
                // Storing false here makes SplashNavigationRunnable open the main screen directly
                // on later launches.
                SettingPrefs.getInstance(activity.getApplicationContext())
                        .setShowWelcome(false);
                activity.finish();
                break;
            }
        }
    }
}
