/*
 * Lets a signed-in user edit their school: the field is prefilled from SignInUser and a text
 * watcher and a head-bar listener, both built with this fragment, are attached. When changed is
 * true, submit() posts the school field's value to the profile endpoint for the current session.
 * saveSuccess() then copies that value into GlobalData and SignInUser, posts a SignInEvent and
 * closes the host activity.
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

public class ModifySchoolFragment extends BaseFragment {

    private EditText schoolInput;
    HeadBar headBar;

    TextView tipText;
    /**
     * Gates submit(); this class never sets it, so it must be set elsewhere in the package.
     */
    boolean changed = false;
    /**
     * submit() sends this field and never reads schoolInput, so it must be assigned before
     * submit() runs, or null is sent.
     */
    String school;

    private HeadBarActionListener headBarListener = new ModifySchoolActionListener(this);
    private TextWatcher textWatcher = new SchoolTextWatcher(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_user_modifyschoolfragment, container,
                false);
        initViews(v);
        return v;
    }

    private void initViews(ViewGroup v) {
        headBar = (HeadBar) v.findViewById(R.id.user_profile_school_headbar);
        schoolInput = (EditText) v.findViewById(R.id.user_profile_school_input);
        tipText = (TextView) v.findViewById(R.id.myiflat_tip_text);
        // The head bar's right-hand action starts in the disabled colour.
        headBar.getRightTextView().setTextColor(getResources().getColor(R.color.header_disenable_color));
        // Prefilled before the watcher is attached, so the initial text does not trigger it.
        schoolInput.setText(SignInUser.getInstance().getUserSchool());
        schoolInput.addTextChangedListener(textWatcher);
        headBar.setOnHeadBarClickListener(headBarListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing unless changed is true; when offline it only shows an error toast.
     */
    final void submit() {
        if (changed) {
            if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
                showToast(R.string.no_internet_available, ToastType.ERROR);
            } else {
                SchoolResponseListener listener = new SchoolResponseListener(this);
                SchoolErrorListener errorListener = new SchoolErrorListener(this);
                HashMap<String, String> params = new HashMap<>();
                params.put("school", school);
                String url = String.format(ApiUrls.urlSetProfile, SignInUser.getInstance().getSessionId());
                GsonRequest<ContractBase> contractBaseGsonRequest = new GsonRequest<>(1,
                        url, ContractBase.class, params, listener, errorListener);
                RequestManager.addToQueue(contractBaseGsonRequest, this);
                // A generic "request sent" tip appears right after queueing, before any response.
                showToast(R.string.api_common_request_tip, ToastType.ATTENTION);

            }
        }
    }

    /**
     * Stores the same school value that submit() sent, then closes the host activity unless it is
     * already finishing.
     */
    final void saveSuccess() {
        GlobalData.getInstance().setModifySchool(school);
        SignInUser.getInstance().setUserSchool(school);
        EventBus.getDefault().post(new SignInEvent());
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            getHostActivity().finish();
        }

    }

    /**
     * Not called in this class; it is package-private so other code in this package can reach it.
     */
    final void showFailedTip() {
        showToast(R.string.api_common_failed_tip, ToastType.ERROR);
    }

}
