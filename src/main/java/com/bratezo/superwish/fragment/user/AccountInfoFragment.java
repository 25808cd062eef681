/*
 * Account settings screen with two arrow rows, one for the nickname and one for the password.
 * onCreateView inflates the layout and finds both rows. onActivityCreated, which runs after it,
 * gives each row a listener object built with this fragment. onClick sends a nickname click to the
 * name editor and a password click to RegisterAndLoginActivity with typeKey 5.
 */
package com.bratezo.superwish.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.user.RegisterAndLoginActivity;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.TwoTextViewWithArrowUseAttrs;

/**
 * 账户设置
 */
public class AccountInfoFragment extends BaseFragment implements View.OnClickListener {

    private TwoTextViewWithArrowUseAttrs nicknameView;
    private TwoTextViewWithArrowUseAttrs passwordView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having already assigned both row fields; before that call they
        // are still null.
        nicknameView.setListener(new AccountInfoHeadBarListener(this));
        passwordView.setListener(new AccountInfoClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.nickname:
                ActivityNavigator.openNameEdit(getHostActivity());
                break;
            case R.id.password:
                Intent bindIntent = new Intent(getHostActivity(), RegisterAndLoginActivity.class);
                bindIntent.putExtra("typeKey", 5);
                startActivity(bindIntent);
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        ViewGroup v =(ViewGroup) inflater.inflate(R.layout.fragment_user_accountinfofragment, container, false);
        // Both rows are cast to TwoTextViewWithArrowUseAttrs, so the views with ids nickname and
        // password must be that widget type, or the cast throws ClassCastException.
        nicknameView = (TwoTextViewWithArrowUseAttrs) v.findViewById(R.id.nickname);
        passwordView = (TwoTextViewWithArrowUseAttrs) v.findViewById(R.id.password);
        return v;
    }
}
