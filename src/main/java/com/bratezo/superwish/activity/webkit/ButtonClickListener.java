/*
 * Routes taps on the paper-test result footer of CustomWebViewActivity to retake, share or the
 * professional test. The test id is read from the activity's current intent, so after onNewIntent
 * it reflects the newest intent.
 */
package com.bratezo.superwish.activity.webkit;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.view.ActivityNavigator;

class ButtonClickListener implements View.OnClickListener {

    final CustomWebViewActivity activity;

    ButtonClickListener(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_again:
                // Retaking needs a signed-in user. Otherwise the login screen opens and this page
                // stays open underneath.
                if (SignInUser.getInstance().isSignIn()) {
                    int testPaperId = activity.getIntent().getIntExtra(CustomWebViewActivity.EXTRA_PAPERTEST_ID, 0);
                    // Only ids 1 and 2 reopen that specific test. Any other value, including the
                    // default 0 when the extra is missing, goes to the test entry screen.
                    if (testPaperId == 1 || testPaperId == 2) {
                        ActivityNavigator.openPersonalityTest(activity, testPaperId);
                    } else {
                        ActivityNavigator.openPersonalityTestEnter(activity);
                    }
                    // Finishing after opening a test means back will not return to this old result
                    // page.
                    activity.finish();
                } else {
                    ActivityNavigator.openAccountLogin(activity);
                }
                break;
            case R.id.share_button:
                activity.share();
                break;
            case R.id.professoional_test:
                ActivityNavigator.openPersonalityTest(activity, 1);
                activity.finish();
                break;
        }
    }
}
