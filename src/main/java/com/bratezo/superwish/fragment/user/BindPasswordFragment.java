/*
 * Screen for setting a login password on the signed-in account. onCreateView adds a text watcher
 * to the password field and sets a head bar listener, both built around this fragment.
 * submitPassword POSTs the hashed password, with the session id placed in the URL. A success
 * reaches onPasswordSetSuccess, which saves the registration phone number as the user's mobile,
 * posts SignInEvent and closes the host activity. A failure reaches onPasswordSetFailed, which
 * shows a red error tip.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定密码
 */
public class BindPasswordFragment extends BaseFragment {

    EditText passwordInput;

    TextView tipView;

    HeadBar headBar;

    /**
     * This class only reads it, in submitPassword; it is package-private, so same-package classes
     * that hold this fragment can set it before submission.
     */
    String password;

    boolean hasPassword = false;

    private HeadBarActionListener headBarListener = new BindPasswordHeaderListener(this);
    private TextWatcher passwordWatcher = new BindPasswordTextWatcher(this);


    final void submitPassword(){
        BindPasswordListener successListener = new BindPasswordListener(this);
        BindPasswordErrorListener errorListener = new BindPasswordErrorListener(this);
        Map<String, String> params = new HashMap<>();
        // Only the form returned by AppUtils.hashString goes into the POST body; the raw text is
        // never sent.
        params.put("password", AppUtils.hashString(password));
        String apiUrl = String.format(ApiUrls.urlBindPassword, SignInUser.getInstance().getSessionId());
        // 1: POST
        GsonRequest request = new GsonRequest(1, apiUrl, ContractBase.class, params, successListener, errorListener);
        RequestManager.addToQueue(request, this);
    }

    final void onPasswordSetSuccess(){
        showToast(R.string.api_common_success_tip, ToastType.DONE);
        // The saved mobile number comes from GlobalData's registration phone number, not from
        // anything typed on this screen.
        SignInUser.getInstance().setUserMobile(GlobalData.getInstance().getRegisterPhoneNumber());
        EventBus.getDefault().post(new SignInEvent());
        getHostActivity().finish();
    }

    final void onPasswordSetFailed(){
        tipView.setText(R.string.api_common_failed_tip);
        tipView.setTextColor(Color.parseColor("#ee2737"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup v =(ViewGroup) inflater.inflate(R.layout.fragment_user_resetpasswordactivity, container, false);
        headBar = (HeadBar) v.findViewById(R.id.myiflat_resetpassword_headbar);
        passwordInput = (EditText)v.findViewById(R.id.myiflat_newpassword_input);
        tipView = (TextView) v.findViewById(R.id.reset_passwrod_tip);

        headBar.setTitle("设置登录密码");
        // The head bar's right action starts in the disabled colour, and this class never switches
        // it back.
        headBar.getRightTextView().setTextColor(getResources().getColor(R.color.header_disenable_color));
        passwordInput.addTextChangedListener(passwordWatcher);

        headBar.setOnHeadBarClickListener(headBarListener);

        return v;
    }
}
