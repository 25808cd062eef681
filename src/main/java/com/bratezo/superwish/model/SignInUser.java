/*
 * Keeps the signed-in user's profile in memory as one shared instance and writes every change
 * through to UserPrefs. The profile is read from preferences when the instance is created at class
 * load, using the application context. Getters fall back to empty strings, 0 or null when no
 * profile exists. Most setters first create an empty profile, so their field writes always have an
 * object. Sign-in state comes from a non-empty session id, and province, subject and score depend
 * on it: signed-out users read and write separate local preference keys, while signed-in users
 * write both the profile and those keys.
 */
package com.bratezo.superwish.model;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.config.UserPrefs;
import com.bratezo.superwish.model.contact.UserIcon;
import com.bratezo.superwish.model.contact.UserProfile;

import org.apache.http.util.TextUtils;

/**
 * 用户模型类
 */
public class SignInUser {

    /**
     * Preference keys for values a signed-out user can still set. They are also written while
     * signed in, so they hold the latest value after sign-out.
     */
    private static final String LOCAL_DATA_PROVINCE = "local_data_province";
    private static final String LOCAL_DATA_SUBJECT = "local_data_subject";
    private static final String LOCAL_DATA_SCORE = "local_data_score";

    /**
     * Created eagerly, so the application context must be available before this class is first
     * used.
     */
    private static SignInUser sInstance = new SignInUser();
    private UserPrefs userPrefHelper;
    /**
     * In-memory copy that the getters read. It is null until a profile is loaded or a setter
     * creates one.
     */
    private UserProfile userProfile;

    public static SignInUser getInstance() {
        return sInstance;
    }

    private SignInUser() {
        userPrefHelper = UserPrefs.getInstance(SuperwishApplication.getAppContext());
        userProfile = userPrefHelper.getUserProfile();
    }

    /**
     * Gives setters an empty profile with an empty icon, so later field writes, including the icon
     * url, find non-null objects.
     */
    private void initUserProfile() {
        if (userProfile == null) {
            userProfile = new UserProfile();
            userProfile.user_icon = new UserIcon();
        }
    }

    /**
     * Both copies are cleared; getSessionId reloads from preferences whenever the memory copy is
     * null.
     */
    public void clearUserProfile() {
        userProfile = null;
        userPrefHelper.clearUserProfile();
    }

    public String getAccountSrc() {
        if (userProfile == null) {
            return "";
        }
        return userProfile.account_src;
    }

    /**
     * Reads the local key regardless of sign-in state, unlike getUserProvince.
     */
    public String getLocalUserProvince() {
        return userPrefHelper.getLocalString(LOCAL_DATA_PROVINCE);
    }

    public int getLocalUserScore() {
        return userPrefHelper.getLocalInt(LOCAL_DATA_SCORE);
    }

    public int getLocalUserSubject() {
        return userPrefHelper.getLocalInt(LOCAL_DATA_SUBJECT);
    }

    public String getScreenName() {
        if (userProfile == null) {
            return "";
        }
        return userProfile.screen_name;
    }

    /**
     * 获取会话id
     */
    public String getSessionId() {
        // Unlike the other getters, this reloads the profile from preferences when none is held.
        // This lets isSignIn, and through it the province, score and subject getters, see a stored
        // session even when no profile was in memory.
        if (userProfile == null) {
            userProfile = userPrefHelper.getUserProfile();
        }
        if (userProfile == null) {
            return "";
        }
        return userProfile.session_id;
    }

    public int getUid() {
        if (userProfile == null) {
            return 0;
        }
        return userProfile.uid;
    }

    /**
     * 获取用户的生日
     */
    public String getUserBirthday() {
        if (userProfile == null) {
            return "";
        }
        return userProfile.birthday;
    }

    public String getUserCity() {
        if (userProfile == null) {
            return "";
        }
        return userProfile.city;
    }

    public int getUserCoinGold() {
        if (userProfile == null) {
            return 0;
        }
        return userProfile.coin_gold;
    }

    public int getUserGrade() {
        if (userProfile == null) {
            return 0;
        }
        return userProfile.grade;
    }

    public UserIcon getUserIcon() {
        if (userProfile == null) {
            return null;
        }
        return userProfile.user_icon;
    }

    public String getUserIconUrl() {
        if (userProfile == null || userProfile.user_icon == null) {
            return "";
        }
        return userProfile.user_icon.url;
    }

    public String getUserId() {
        if (userProfile == null) {
            return "";
        }
        // An empty user id is refilled from the id UserPrefs keeps separately. The refill stays in
        // memory only and is not saved here.
        if (TextUtils.isEmpty(userProfile.user_id)) {
            userProfile.user_id = UserPrefs.getInstance(SuperwishApplication.getAppContext()).getUserId();
        }
        return userProfile.user_id;
    }

    /**
     * 获取用户手机号
     */
    public String getUserMobile() {
        if (userProfile == null) {
            return "";
        }
        return userProfile.mobile;
    }

    /**
     * 获取用户名字
     */
    public String getUserName() {
        if (userProfile == null) {
            return "";
        }
        return userProfile.name;
    }

    /**
     * 获取用户推送消息提醒开关状态
     */
    public int getUserNotifySwitch() {
        // A missing profile and a stored 0 both map to 1, so this never returns 0.
        if (userProfile == null || userProfile.notify_switch == 0) {
            return 1;
        }
        return userProfile.notify_switch;
    }

    /**
     * Returns the live object. Direct edits stay in memory until saveProfile or another setter
     * writes the profile out.
     */
    public UserProfile getUserProfile() {
        return userProfile;
    }

    public String getUserProvince() {
        // Signed-in users read the profile field; others read the local key, which setUserProvince
        // writes in both states.
        if (isSignIn()) {
            return (userProfile == null ? "" : userProfile.user_province);
        } else {
            return userPrefHelper.getLocalString(LOCAL_DATA_PROVINCE);
        }
    }

    public String getUserSchool() {
        if (userProfile == null) {
            return "";
        }
        return userProfile.school;
    }

    public int getUserScore() {
        // Same split as getUserProvince: the profile score when signed in, the local key
        // otherwise.
        if (isSignIn()) {
            return (userProfile == null ? 0 : userProfile.score);
        } else {
            return userPrefHelper.getLocalInt(LOCAL_DATA_SCORE);
        }
    }

    public int getUserSex() {
        if (userProfile == null) {
            return 0;
        }
        return userProfile.sex;
    }

    public int getUserSubject() {
        if (isSignIn()) {
            return (userProfile == null ? 0 : userProfile.user_subject);
        } else {
            return userPrefHelper.getLocalInt(LOCAL_DATA_SUBJECT);
        }
    }

    /**
     * Calling this may load the stored profile into memory as a side effect of getSessionId.
     */
    public boolean isSignIn() {
        return !TextUtils.isEmpty(getSessionId());
    }

    /**
     * 保存当前的用户profile
     */
    public void saveProfile() {
        userPrefHelper.saveUserProfile(userProfile);
    }

    /**
     * Setters like this one save the whole profile after changing one field, so a series of
     * updates saves once per call.
     */
    public void setAccountSrc(String accountSrc) {
        initUserProfile();
        userProfile.account_src = accountSrc;
        userPrefHelper.saveUserProfile(userProfile);
    }

    public void setScreenName(String screenName) {
        initUserProfile();
        userProfile.screen_name = screenName;
        userPrefHelper.saveUserProfile(userProfile);
    }

    /**
     * 保存会话id
     */
    public void setSessionId(String sessionId) {
        initUserProfile();
        userProfile.session_id = sessionId;
        userPrefHelper.saveUserProfile(userProfile);
    }

    public void setUserBirthday(String birthday) {
        initUserProfile();
        userProfile.birthday = birthday;
        userPrefHelper.saveUserProfile(userProfile);
    }

    public void setUserCity(String city) {
        initUserProfile();
        userProfile.city = city;
        userPrefHelper.saveUserProfile(userProfile);
    }

    public void setUserCoinGold(int coinGold) {
        initUserProfile();
        userProfile.coin_gold = coinGold;
        userPrefHelper.saveUserProfile(userProfile);
    }

    public void setUserGrade(int grade) {
        initUserProfile();
        userProfile.grade = grade;
        userPrefHelper.saveUserProfile(userProfile);
    }

    public void setUserIcon(UserIcon userIcon) {
        initUserProfile();
        userProfile.user_icon = userIcon;
        userPrefHelper.saveUserProfile(userProfile);
    }

    /**
     * A profile replaced through setUserProfile or setUserIcon may have a null icon, so one is
     * created before the url is written.
     */
    public void setUserIconUrl(String iconUrl) {
        initUserProfile();
        if (userProfile.user_icon == null) {
            userProfile.user_icon = new UserIcon();
        }
        userProfile.user_icon.url = iconUrl;
        userPrefHelper.saveUserProfile(userProfile);
    }

    /**
     * 保存用户手机
     */
    public void setUserMobile(String userMobile) {
        initUserProfile();
        userProfile.mobile = userMobile;
        userPrefHelper.saveUserProfile(userProfile);
    }

    /**
     * 保存用户名字
     */
    public void setUserName(String userName) {
        initUserProfile();
        userProfile.name = userName;
        userPrefHelper.saveUserProfile(userProfile);
    }

    /**
     * 保存用户推送消息提醒开关状态
     *
     * @param notifyPushSwitch push switch
     */
    public void setUserNotifySwitch(int notifyPushSwitch) {
        initUserProfile();
        userProfile.notify_switch = notifyPushSwitch;
        userPrefHelper.saveUserProfile(userProfile);
    }

    /**
     * 保存用户profile
     *
     * @param profile user profile
     */
    public void setUserProfile(UserProfile profile) {
        // Replaces the memory copy outright rather than merging fields, then saves it.
        userProfile = profile;
        userPrefHelper.saveUserProfile(userProfile);
    }

    public void setUserProvince(String province) {
        // When signed in, the province goes to both the profile and the local key. When signed
        // out, only the local key changes and the profile keeps its old value.
        if (isSignIn()) {
            initUserProfile();
            userProfile.user_province = province;
            userPrefHelper.saveUserProfile(userProfile);
            userPrefHelper.saveLocalString(LOCAL_DATA_PROVINCE, province);
        } else {
            userPrefHelper.saveLocalString(LOCAL_DATA_PROVINCE, province);
        }
    }

    public void setUserSchool(String school) {
        initUserProfile();
        userProfile.school = school;
        userPrefHelper.saveUserProfile(userProfile);
    }

    public void setUserScore(int score) {
        // Negative scores are dropped without error; for example, setUserScore(-5) leaves both
        // stored scores unchanged. Scores of 0 and above follow the same split as setUserProvince.
        if (score >= 0) {
            if (isSignIn()) {
                initUserProfile();
                userProfile.score = score;
                userPrefHelper.saveUserProfile(userProfile);
                userPrefHelper.saveLocalInt(LOCAL_DATA_SCORE, score);
            } else {
                userPrefHelper.saveLocalInt(LOCAL_DATA_SCORE, score);
            }
        }
    }

    public void setUserSex(int sex) {
        initUserProfile();
        userProfile.sex = sex;
        userPrefHelper.saveUserProfile(userProfile);
    }

    public void setUserSubject(int subject) {
        // Same dual write as setUserProvince, with no range check on the subject value.
        if (isSignIn()) {
            initUserProfile();
            userProfile.user_subject = subject;
            userPrefHelper.saveUserProfile(userProfile);
            userPrefHelper.saveLocalInt(LOCAL_DATA_SUBJECT, subject);
        } else {
            userPrefHelper.saveLocalInt(LOCAL_DATA_SUBJECT, subject);
        }
    }
}
