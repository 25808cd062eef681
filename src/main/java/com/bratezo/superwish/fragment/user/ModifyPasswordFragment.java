/*
 * Inflates the password-change layout and returns it without attaching any listeners or other
 * logic.
 */
package com.bratezo.superwish.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.fragment.base.BaseFragment;

public class ModifyPasswordFragment extends BaseFragment {

    /**
     * attachToRoot is false because the fragment manager adds the view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_user_modifypasswordfragment, container,
                false);
        return v;
    }
}
