/*
 * Starts a personality test from the entry screen. Each start button opens the test only for a
 * signed-in user and otherwise sends the user to account login.
 */
package com.bratezo.superwish.activity.paper;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.view.ActivityNavigator;

class EnterButtonClickListener implements View.OnClickListener {
    final PersonalityTestEnterActivity activity;
    EnterButtonClickListener(PersonalityTestEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.start_professional_test:
                if(SignInUser.getInstance().isSignIn()) {
                    // The second argument picks the test: 1 for the professional button, 2 for the
                    // simple one.
                    ActivityNavigator.openPersonalityTest(this.activity, 1);
                } else {
                    ActivityNavigator.openAccountLogin(this.activity);
                }
                break;
            case R.id.start_simple_test:
                if(SignInUser.getInstance().isSignIn()) {
                    ActivityNavigator.openPersonalityTest(this.activity, 2);
                } else {
                    ActivityNavigator.openAccountLogin(this.activity);
                }
                break;
            // Clicks from any other view fall through and are ignored.
            default:
                break;
        }

    }
}
