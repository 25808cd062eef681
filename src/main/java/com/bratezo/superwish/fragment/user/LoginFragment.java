/*
 * Runs the sign-in screen: a mobile-and-password form plus WeChat, QQ and Weibo buttons. Clicks,
 * text changes, head-bar actions and dialog results go to helper listener objects. Each is built
 * with this fragment and can reach its package-private fields and methods. Password sign-in is
 * queued by login(). Third-party sign-in starts in verifyOauth() and passes through
 * fetchPlatformInfo() and onLoginSuccess(), which carry state in userName, userIcon and
 * accountSource for finishLogin(). Every path stores its result in the shared SignInUser
 * singleton, posts a SignInEvent on the default EventBus and finishes the host activity. The
 * fragment listens on that bus from initViews() until onDestroyView().
 */
package com.bratezo.superwish.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.activity.webkit.CustomWebViewActivity;
import com.bratezo.superwish.bean.RegisterSuccessEvent;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.config.AppPrefs;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.UserIcon;
import com.bratezo.superwish.model.contact.UserProfile;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.DialogResultListener;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;
import com.bratezo.superwish.view.widget.InfoDialogManager;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.apache.http.util.TextUtils;

/**
 * The OnClickListener implementation only serves onClick() below; the widgets wired in initViews()
 * use the separate clickListener field.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

    static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Unmarked fields like these are package-private, so code in this package, such as the helper
     * listeners, can reach them.
     */
    EditText usernameInput;
    EditText passwordInput;
    Button loginButton;

    private HeadBar headBar;
    /**
     * These four listeners are created at field initialisation, before onCreateView(), and each
     * keeps a reference to this fragment.
     */
    private TextWatcher textWatcher = new LoginInputWatcher(this);
    private View.OnClickListener clickListener = new LoginClickListener(this);
    private HeadBarActionListener headBarListener = new LoginHeadBarListener(this);
    DialogResultListener dialogListener = new LoginDialogListener(this);
    int lastSignInStatus = 0;

    /**
     * login() reads mobile and password to build the sign-in URL. Neither is assigned in this
     * class, so they must be set before login() runs. onLoginSuccess() also copies mobile into
     * SignInUser.
     */
    String mobile;
    String password;
    String sessionId;
    /**
     * Set by onLoginSuccess() and later written to SignInUser by finishLogin().
     */
    String userName;
    /**
     * finishLogin() stores this as the account source, but this class never assigns it, so it
     * stays null unless set from elsewhere in the package.
     */
    String accountSource;
    /**
     * Built in onLoginSuccess(); finishLogin() stores it only when it is non-null.
     */
    private UserIcon userIcon;
    /**
     * Also used as the SharedPreferences file name in goToRegister().
     */
    public static final String IS_NEW_USER_KEY = "isNewUser";
    private TextView forgetPasswordTip;
    private ImageView weixinIcon;
    private ImageView qqIcon;
    private TextView weixinTitle;
    private TextView qqTitle;

    /**
     * The platform handlers registered in initViews() are added to this service's configuration,
     * and doOauthVerify() and getPlatformInfo() are called on it.
     */
    private UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

    /**
     * retryLogin() calls login() only while this is true, and login() clears it once a request is
     * queued.
     */
    boolean pendingLogin = false;
    /**
     * Both flags default to false, so if the handler lookup in initViews() throws, that platform
     * is treated as not installed and dimmed.
     */
    boolean weixinInstalled = false;
    boolean qqInstalled = false;
    /**
     * Set by fetchPlatformInfo() and never reset in this class.
     */
    boolean platformInfoRequested = false;


    /**
     * Created at the end of initViews(), on the thread that builds the view.
     */
    private Handler handler;
    /**
     * Lets onResume() tell a return from pause apart from the first resume.
     */
    private boolean paused = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_user_loginfragment, container,
                false);
        initViews(v);
        return v;
    }

    /**
     * Binds the views, wires the listeners, subscribes to EventBus and registers the social SDK
     * handlers. It then dims the QQ and WeChat entries whose client apps are not installed and
     * leaves the sign-in button disabled.
     */
    private void initViews(ViewGroup v) {
        headBar = (HeadBar) v.findViewById(R.id.login_headbar);
        usernameInput = (EditText) v.findViewById(R.id.login_username);
        passwordInput = (EditText) v.findViewById(R.id.login_password);
        loginButton = (Button) v.findViewById(R.id.login_button);
        forgetPasswordTip = (TextView) v.findViewById(R.id.login_forget_password_tip);
        weixinIcon = (ImageView) v.findViewById(R.id.login_type_weixin);
        qqIcon = (ImageView) v.findViewById(R.id.login_type_qq);
        weixinTitle = (TextView) v.findViewById(R.id.login_type_weixin_title);
        qqTitle = (TextView) v.findViewById(R.id.login_type_qq_title);

        headBar.setOnHeadBarClickListener(headBarListener);

        loginButton.setOnClickListener(clickListener);
        forgetPasswordTip.setOnClickListener(clickListener);
        usernameInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        // Alpha 127 out of 255 shows the button at about half opacity.
        loginButton.getBackground().setAlpha(127);

        v.findViewById(R.id.login_type_weixin_container).setOnClickListener(clickListener);
        v.findViewById(R.id.login_type_qq_container).setOnClickListener(clickListener);
        v.findViewById(R.id.login_type_weibo_container).setOnClickListener(clickListener);

        // Registering here and unregistering in onDestroyView() keeps the two calls paired for
        // each view the fragment creates.
        EventBus.getDefault().register(this);

        UMWXHandler wxHandler = new UMWXHandler(getHostActivity(), AppConfig.WECHAT_APP_ID, AppConfig
                .WECHAT_APP_SECRET);
        // Token refresh is turned off before the handler is added to the SDK.
        wxHandler.setRefreshTokenAvailable(false);
        wxHandler.addToSocialSDK();

        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getHostActivity(), AppConfig.QQ_APP_ID,
                AppConfig.SHARE_SECRET);
        qqSsoHandler.setTargetUrl(AppConfig.WEBSITE_URL);
        qqSsoHandler.addToSocialSDK();

        socialService.getConfig().setSsoHandler(new SinaSsoHandler());

        // Each lookup sits in its own try block, so a failed QQ check does not stop the WeChat
        // check; on failure the flag stays false.
        try {
            qqInstalled = socialService.getConfig().getSsoHandler(5658).isClientInstalled();
        } catch (Exception e) {
            if (AppLog.debugEnabled) {
                e.printStackTrace();
            }
        }

        try {
            weixinInstalled = socialService.getConfig().getSsoHandler(10086).isClientInstalled();
        } catch (Exception e) {
            if (AppLog.debugEnabled) {
                e.printStackTrace();
            }
        }

        // Dims a missing client's entry. API 16 and above use setImageAlpha(); older versions fall
        // back to setAlpha(), with any exception ignored.
        if (!qqInstalled) {
            qqIcon.setImageResource(R.drawable.share_btn_qq_normal);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                qqIcon.setImageAlpha(127);
            } else {
                try {
                    qqIcon.setAlpha(127);
                } catch (Exception e) {
                }
            }
            // The leading 7f in the colour string is the alpha byte, so the title text is drawn
            // semi-transparent to match the dimmed icon.
            qqTitle.setTextColor(Color.parseColor("#7f6a6a6a"));
        }

        if (!weixinInstalled) {
            weixinIcon.setImageResource(R.drawable.share_btn_weixin_normal);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                weixinIcon.setImageAlpha(127);
            } else {
                try {
                    weixinIcon.setAlpha(127);
                } catch (Exception e) {
                }
            }
            weixinTitle.setTextColor(Color.parseColor("#7f6a6a6a"));
        }

        // Nothing in this class enables the button again, so that is left to the listeners
        // attached above.
        loginButton.setEnabled(false);

        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregistering in onDestroyView() rather than onDestroy() matches the registration in
        // initViews(), which runs once per created view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Has a side effect: if GlobalData asks to return to the main activity, it clears that
     * one-shot flag, requests the tab shown by setShowMyIflatFragment and opens the main activity
     * before answering.
     */
    @Override
    public boolean needsHeadbar() {
        if (GlobalData.getInstance().isBackToMainActivity()) {
            GlobalData.getInstance().setBackToMainActivity(false);
            GlobalData.getInstance().setShowMyIflatFragment(true);
            ActivityNavigator.openMainDirect(getHostActivity());
        }
        return super.needsHeadbar();
    }

    /**
     * Delivered by EventBus through the onEvent naming convention; a successful registration
     * closes the host activity unless it is already finishing.
     */
    public void onEvent(RegisterSuccessEvent event) {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    /**
     * Created once at field initialisation, so onResume() can remove and re-post the same
     * instance.
     */
    private Runnable resumeRunnable = new DismissDialogRunnable(this);

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a real pause. Removing the runnable before posting it leaves at most one
        // pending run, 1500 ms later, even across rapid pause and resume cycles.
        if (paused && handler != null) {
            handler.removeCallbacks(resumeRunnable);
            handler.postDelayed(resumeRunnable, 1500);
        }
        paused = false;
    }

    /**
     * Stores the fetched profile, notifies subscribers, dismisses the progress dialog and closes
     * the host activity if one is still attached.
     */
    void handleSignIn(UserProfile userProfile) {
        SignInUser.getInstance().setUserProfile(userProfile);
        EventBus.getDefault().post(new SignInEvent());
        InfoDialogManager.getInstance(getHostActivity()).dismissDialog();
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    /**
     * When offline it only shows an error toast. Otherwise it shows the progress dialog and starts
     * the platform's OAuth flow, whose result goes to a LoginAuthListener built with this
     * fragment.
     */
    void verifyOauth(SHARE_MEDIA shareMedia) {
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showToast(R.string.no_internet_available, ToastType.ERROR);
        } else {
            InfoDialogManager.getInstance(getHostActivity()).showDialog(true, "处理中...");
            socialService.doOauthVerify(getHostActivity(), shareMedia,
                    new LoginAuthListener(this));
        }
    }

    /**
     * Sets the fill-in-profile preference first, even when it then returns early because sessionId
     * or name is empty. Otherwise it stores the session and mobile, posts a SignInEvent and queues
     * a profile update that carries the platform name and avatar. For example, an empty avatarUrl
     * sends only {"name": name}, and userIcon stays empty but non-null.
     */
    final void onLoginSuccess(String sessionId, String name, String avatarUrl) {
        AppPrefs.getInstance(getHostActivity()).setFillInProfileTask(true);
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(name)) {
            return;
        }
        this.userName = name;
        SignInUser.getInstance().setSessionId(sessionId);
        SignInUser.getInstance().setUserMobile(mobile);
        EventBus.getDefault().post(new SignInEvent());
        ProfileUpdateResponseListener listener = new ProfileUpdateResponseListener(this);
        LoginErrorListener errorListener = new LoginErrorListener(this);
        userIcon = new UserIcon();

        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        if (!TextUtils.isEmpty(avatarUrl)) {
            userIcon.url = avatarUrl;
            params.put("user_icon", new Gson().toJson(userIcon));
        }
        // The profile URL is formatted with the session id stored just above, so this must follow
        // setSessionId().
        String url = String.format(ApiUrls.urlSetProfile, SignInUser.getInstance().getSessionId());

        GsonRequest<ContractBase> contractBaseGsonRequest = new GsonRequest<>(1,
                url, ContractBase.class, params, listener, errorListener);

        RequestManager.addToQueue(contractBaseGsonRequest, this);
    }

    final void retryLogin() {
        if (pendingLogin) {
            login();
        }
    }

    /**
     * Marks the request and asks the SDK for the user's details on the given platform; the answer
     * goes to a LoginDataListener that is also told which platform it was.
     */
    void fetchPlatformInfo(SHARE_MEDIA shareMedia) {
        platformInfoRequested = true;
        socialService.getPlatformInfo(getHostActivity(), shareMedia,
                new LoginDataListener(this, shareMedia));
    }

    /**
     * When offline it shows a toast and leaves pendingLogin as it was, so a later retryLogin() can
     * try again. Otherwise it queues the sign-in request and clears pendingLogin.
     */
    void login() {
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showToast(R.string.no_internet_available, ToastType.ERROR);
        } else {
            LoginResponseListener listener = new LoginResponseListener(this);
            LoginNetworkErrorListener errorListener = new LoginNetworkErrorListener(this);
            // Only the password is URL-encoded; mobile and the device id go into the format string
            // as they are.
            String url = String.format(ApiUrls.urlSignin, mobile, StringUtils.urlEncode(password), SuperwishApplication.getClientDeviceId());
            GsonRequest<UserProfile> userProfileGsonRequest = new GsonRequest<>(0,
                    url, UserProfile.class, null, listener, errorListener);
            RequestManager.addToQueue(userProfileGsonRequest, this);
            pendingLogin = false;
        }
    }

    /**
     * Dismisses the progress dialog before showing the one-button failure dialog, whose result
     * goes to dialogListener.
     */
    final void showLoginFailed() {
        InfoDialogManager.getInstance(getHostActivity()).dismissDialog();
        DialogHelper.showCustomDialogOneButton(getHostActivity(), getResources().getString(R.string
                .dialog_login_failed_tip), "", getResources().getString(R.string.ok_text), dialogListener);
    }


    /**
     * Does nothing without a host activity. Otherwise it writes new_user = true with commit(),
     * which finishes the write before the registration screen starts, and then opens that screen
     * with the two fixed extras.
     */
    final void goToRegister() {
        if (getHostActivity() != null) {
            getHostActivity().getSharedPreferences(IS_NEW_USER_KEY, Context.MODE_PRIVATE).edit
                    ().putBoolean("new_user",true).commit();
            Intent intent = new Intent(getHostActivity(), RegisterAndLoginActivity.class);
            intent.putExtra("skipTag", 1002);
            intent.putExtra("typeKey", 14);
            startActivity(intent);
        }
    }

    /**
     * Copies the collected profile into SignInUser. The user name is set only when non-empty, but
     * the screen name is always set, even to null. The method dismisses the progress dialog, posts
     * a SignInEvent and, if no mobile is stored yet, opens registration before finishing the host
     * activity.
     */
    final void finishLogin() {
        if (userIcon != null) {
            SignInUser.getInstance().setUserIcon(userIcon);
        }
        if (!TextUtils.isEmpty(userName)) {
            SignInUser.getInstance().setUserName(userName);
        }
        SignInUser.getInstance().setScreenName(userName);
        SignInUser.getInstance().setAccountSrc(accountSource);
        InfoDialogManager.getInstance(getHostActivity()).dismissDialog();
        EventBus.getDefault().post(new SignInEvent());
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            if(TextUtils.isEmpty(SignInUser.getInstance().getUserMobile())) {
                goToRegister();
            }
            getHostActivity().finish();
        }
    }

    /**
     * Null-checks the host before dismissing, unlike the other methods here that dismiss the
     * dialog directly.
     */
    final void dismissProgress() {
        if (getHostActivity() != null) {
            InfoDialogManager.getInstance(getHostActivity()).dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_phone_protocol_tv:
                Intent intent = new Intent(getHostActivity(), CustomWebViewActivity.class);
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", getResources().getString(R
                        .string.view_shared_headbar_user_protocol_title));
                // Loads the protocol page bundled in the app's assets rather than from the
                // network.
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", "file:///android_asset/protocal.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
