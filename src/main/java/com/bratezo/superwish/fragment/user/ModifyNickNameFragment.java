/*
 * Lets a signed-in user edit their nickname: the field is prefilled from SignInUser and a text
 * watcher and a head-bar listener, both built with this fragment, are attached. submit() sends a
 * request only when changed is true, posting the field's current text as the new name to the
 * profile endpoint for the current session. saveSuccess() then records that same value in
 * GlobalData and SignInUser, posts a SignInEvent and closes the host activity.
 */
package com.bratezo.superwish.fragment.user;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.apache.http.util.TextUtils;

public class ModifyNickNameFragment extends BaseFragment {

    private EditText nicknameInput;
    /**
     * Package-private, like tipText and changed, so helper classes in this package can reach them.
     */
    HeadBar headBar;

    TextView tipText;
    /**
     * Gates submit(); it starts false and this class never sets it, so it must be set elsewhere in
     * the package for a save to happen.
     */
    boolean changed = false;
    /**
     * Captured when submit() runs, so saveSuccess() stores exactly the text that was sent, even if
     * the field is edited while the request is in flight.
     */
    private String nickname;

    private HeadBarActionListener headBarListener = new ModifyNickNameActionListener(this);
    private TextWatcher textWatcher = new NickNameTextWatcher(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_user_modifynicknamefragment, container,
                false);
        initViews(v);
        return v;
    }

    private void initViews(ViewGroup v) {
        headBar = (HeadBar) v.findViewById(R.id.user_profile_nickname_headbar);
        nicknameInput = (EditText) v.findViewById(R.id.user_profile_nickname_input);
        tipText = (TextView) v.findViewById(R.id.myiflat_tip_text);
        // The field is prefilled only when a name exists, and the cursor is placed at its end.
        if(!TextUtils.isEmpty(SignInUser.getInstance().getUserName())) {
            nicknameInput.setText(SignInUser.getInstance().getUserName());
            nicknameInput.setSelection(SignInUser.getInstance().getUserName().length());
        }
        // The watcher is attached after the prefill, so setting the initial text does not trigger
        // it.
        nicknameInput.addTextChangedListener(textWatcher);
        // The head bar's right-hand action starts in the disabled colour.
        headBar.getRightTextView().setTextColor(getResources().getColor(R.color.header_disenable_color));
        headBar.setOnHeadBarClickListener(headBarListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When changed is false it does nothing. When offline it only shows an error toast; otherwise
     * it queues the update.
     */
    final void submit() {
        if (changed) {
            if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                showToast(R.string.no_internet_available, ToastType.ERROR);
            } else {
                nickname = nicknameInput.getText().toString();
                NickNameResponseListener listener = new NickNameResponseListener(this);
                NickNameErrorListener errorListener = new NickNameErrorListener(this);
                HashMap<String, String> params = new HashMap<>();
                params.put("name", nickname);
                String url = String.format(ApiUrls.urlSetProfile, SignInUser.getInstance().getSessionId());
                GsonRequest<ContractBase> contractBaseGsonRequest = new GsonRequest<>(1,
                        url, ContractBase.class, params, listener, errorListener);
                RequestManager.addToQueue(contractBaseGsonRequest, this);
                // The tip appears as soon as the request is queued, before any response arrives.
                showRequestTip();
            }
        }
    }

    /**
     * Does not re-read the input; it uses the nickname captured in submit().
     */
    final void saveSuccess() {
        GlobalData.getInstance().setModifyNikeName(nickname);
        SignInUser.getInstance().setUserName(nickname);
        EventBus.getDefault().post(new SignInEvent());
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            getHostActivity().finish();
        }

    }

    final void showRequestTip() {
        showToast(R.string.api_update_user_profile_request_tip, ToastType.ATTENTION);
    }

}
