/*
 * Finishes third-party login with the server's UserProfile. A successful profile with a non-empty
 * session_id is stored in SignInUser. If the profile has no name, it goes to onLoginSuccess.
 * Otherwise it posts SignInEvent, may open registration, finishes the host activity and dismisses
 * the dialog. Every other case shows the login failure.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.UserProfile;
import com.bratezo.superwish.view.widget.InfoDialogManager;

import de.greenrobot.event.EventBus;

import org.apache.http.util.TextUtils;

class ProfileLoginRunnable implements Runnable {
    final ProfileResponseListener owner;
    final UserProfile profile;

    ProfileLoginRunnable(ProfileResponseListener owner, UserProfile profile) {
        this.owner = owner;
        this.profile = profile;
    }

    @Override
    public void run() {
        if (profile != null && profile.isSeccuss() && !TextUtils.isEmpty(profile.session_id)) {
            SignInUser.getInstance().setUserProfile(profile);
            // In this path the name and avatar come from the platform data that LoginDataListener
            // collected, not from the profile.
            if (TextUtils.isEmpty(profile.name)) {
                owner.owner.loginFragment.onLoginSuccess(profile.session_id,
                        owner.owner.loginFragment.userName, owner.avatarUrl);
            } else {
                profile.account_src = owner.owner.loginFragment.accountSource;
                profile.screen_name = owner.owner.loginFragment.userName;
                EventBus.getDefault().post(new SignInEvent());
                // A user without a mobile number is sent to registration, and the host activity is
                // still finished right after that.
                if (TextUtils.isEmpty(SignInUser.getInstance().getUserMobile())) {
                    owner.owner.loginFragment.goToRegister();
                }
                if (owner.owner.loginFragment.getHostActivity() != null) {
                    owner.owner.loginFragment.getHostActivity().finish();
                }
                InfoDialogManager.getInstance(owner.owner.loginFragment.getHostActivity()).dismissDialog();
            }
        } else {
            owner.owner.loginFragment.showLoginFailed();
        }
    }
}
