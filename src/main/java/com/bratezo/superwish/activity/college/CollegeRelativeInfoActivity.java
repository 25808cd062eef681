/*
 * Hosts a CollegeRelativeInfoFragment in the content frame and tells it when the back key is
 * pressed.
 */
package com.bratezo.superwish.activity.college;

import android.os.Bundle;
import android.view.KeyEvent;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.fragment.college.CollegeRelativeInfoFragment;

/**
 * 获取详细院校信息
 */
public class CollegeRelativeInfoActivity extends BaseActivity {

    private BaseFragment fragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_collegerelativeinfoactivity);

        fragment = new CollegeRelativeInfoFragment();
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The fragment is told about the back key before default handling runs.
            fragment.needsHeadbar();
        }
        return super.onKeyDown(keyCode, event);
    }
}
