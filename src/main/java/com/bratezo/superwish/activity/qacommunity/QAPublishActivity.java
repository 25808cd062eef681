/*
 * Hosts PublishBulletinFragment, created with the KEY_QA_TYPE extra, which defaults to 1. For type
 * 2 the fragment also gets the post currently selected in GlobalData. The back key notifies the
 * fragment before the normal back handling runs.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.fragment.qacommunity.PublishBulletinFragment;
import com.bratezo.superwish.model.GlobalData;

public class QAPublishActivity extends BaseActivity {
    public final static String EXTRA_QA_TYPE = "KEY_QA_TYPE";
    public static final String EXTRA_QUESTION_ID = "KEY_QUESTION_ID";
    private PublishBulletinFragment bulletinFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_publish);
        int qaType = getIntent().getIntExtra(EXTRA_QA_TYPE, 1);
        bulletinFragment = new PublishBulletinFragment(qaType);
        // Only type 2 reads the selected post, so any other type leaves the fragment without one.
        if (qaType == 2) {
            bulletinFragment.setPost(GlobalData.getInstance().getSelectedPost());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                bulletinFragment).commitAllowingStateLoss();




    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The fragment is told about back presses, but the key still goes to the default
            // handling below, so the activity's normal back behaviour follows.
            bulletinFragment.needsHeadbar();
        }
        return super.onKeyDown(keyCode, event);
    }


}
