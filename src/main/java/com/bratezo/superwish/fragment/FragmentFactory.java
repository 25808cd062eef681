/*
 * Maps an integer screen code to a new instance of the matching login, registration, verification,
 * account, settings or photo-browser fragment. Callers pass the code to the one static method and
 * get back a BaseFragment, which they can show without knowing the concrete class. Each call
 * builds a fresh fragment and nothing is cached or shared between calls.
 */
package com.bratezo.superwish.fragment;

import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.fragment.setting.SettingFragment;
import com.bratezo.superwish.fragment.user.AccountInfoFragment;
import com.bratezo.superwish.fragment.user.BindPasswordFragment;
import com.bratezo.superwish.fragment.user.BindPhoneFragment;
import com.bratezo.superwish.fragment.user.BindPhoneVerifyFragment;
import com.bratezo.superwish.fragment.user.LoginFragment;
import com.bratezo.superwish.fragment.user.ModifyNickNameFragment;
import com.bratezo.superwish.fragment.user.ModifyPasswordFragment;
import com.bratezo.superwish.fragment.user.ModifySchoolFragment;
import com.bratezo.superwish.fragment.user.PhotoBrowserFragment;
import com.bratezo.superwish.fragment.user.RegisterFragment;
import com.bratezo.superwish.fragment.user.RegisterVerifyFragment;
import com.bratezo.superwish.fragment.user.ResetPasswordFragment;
import com.bratezo.superwish.fragment.user.ResetPhoneFragment;
import com.bratezo.superwish.fragment.user.ResetVerifyFragment;

public class FragmentFactory {

    /**
     * Returns a new fragment for a known code, or null for any code the switch does not list. For
     * example, 9, 13, 17 through 22, 0 and any negative value all return null, so callers must
     * check the result before using it.
     */
    public static BaseFragment create(int type) {
        // Stays null when no case matches, which is how unknown codes reach the caller as null.
        BaseFragment baseFragment = null;
        switch (type) {
            case 1:
                baseFragment = new LoginFragment();
                break;
            case 2:
                baseFragment = new RegisterFragment();
                break;
            case 3:
                baseFragment = new ResetPhoneFragment();
                break;
            case 4:
                baseFragment = new ModifyNickNameFragment();
                break;
            case 5:
                baseFragment = new ModifyPasswordFragment();
                break;
            case 6:
                baseFragment = new SettingFragment();
                break;
            case 7:
                baseFragment = new AccountInfoFragment();
                break;
            case 8:
                baseFragment = new RegisterVerifyFragment();
                break;
            case 10:
                baseFragment = new ModifySchoolFragment();
                break;
            case 11:
                baseFragment = new ResetVerifyFragment();
                break;
            case 12:
                baseFragment = new ResetPasswordFragment();
                break;
            case 14:
                baseFragment = new BindPhoneFragment();
                break;
            case 15:
                baseFragment = new BindPhoneVerifyFragment();
                break;
            case 16:
                baseFragment = new BindPasswordFragment();
                break;
            case 23:
                baseFragment = new PhotoBrowserFragment();
                break;
        }
        return baseFragment;
    }
}
