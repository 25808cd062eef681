/*
 * Hosts one login or registration screen, picked by the "typeKey" intent extra (default 6) through
 * FragmentFactory and placed in the content frame. The "skipTag" extra records where the user came
 * from, is passed to the fragment as an argument, and decides whether the back key is blocked.
 * Activity results go to the social login SDK's SSO handler for their request code before normal
 * handling.
 */
package com.bratezo.superwish.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.fragment.FragmentFactory;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * 登录/注册跳转容器
 */
public class RegisterAndLoginActivity extends BaseActivity {
    /**
     * 登录
     */
    public static final int REQUEST_CODE_LOGIN = 1001;

    /**
     * 注册
     */
    public static final int REQUEST_CODE_REGISTER = 1002;

    /**
     * 修改密码
     */
    public static final int REQUEST_CODE_PASSWORD = 1003;

    /**
     * 友盟第三方登录
     */
    private UMSocialService socialService;

    /**
     * 内容Fragment 是BaseFragment的子类
     */
    private BaseFragment contentFragment;

    /**
     * 跳转标志,用来判断从哪儿过来的
     */
    private int skipTag;

    public RegisterAndLoginActivity() {
        // Obtained in the constructor so the service exists before onCreate and before any
        // onActivityResult call.
        socialService = UMServiceFactory
                .getUMSocialService("com.umeng.login");
    }

    /**
     * 友盟回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes the SDK registered have a handler; other results go straight to
        // super.
        UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_contentframe);

        //跳转的类型
        skipTag = getIntent().getIntExtra("skipTag", 0);

        contentFragment = FragmentFactory.create(getIntent().getIntExtra(
                "typeKey", 6));

        // setArguments传递参数到fragment中
        Bundle bundle = new Bundle();
        bundle.putInt("skipTag", skipTag);
        contentFragment.setArguments(bundle);

        // commitAllowingStateLoss does not throw if the state was already saved, but then the
        // transaction can be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, contentFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 这两种来源下屏蔽返回键
            if (skipTag == REQUEST_CODE_REGISTER || skipTag == REQUEST_CODE_PASSWORD) {
                // Returning true consumes the key, so back never leaves the screen for these two
                // sources.
                return true;
            } else {
                // The fragment is notified first, and the key then falls through to the default
                // handling.
                contentFragment.needsHeadbar();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
