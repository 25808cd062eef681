/*
 * Hosts one MyQuestionListFragment whose type and header title come from the msg_type extra: 0
 * lists the user's questions and 1 lists the user's answers.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.os.Bundle;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.fragment.qacommunity.MyQuestionListFragment;
import com.bratezo.superwish.fragment.qacommunity.QuestionTabType;
import com.bratezo.superwish.view.widget.HeadBar;

public class MyQuestionActivity extends BaseActivity {
    private QuestionTabType listType;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qacommunity_myquestion_activity);

        int msgType = getIntent().getIntExtra(
                "msg_type", 0);

        switch (msgType) {
            case 0:
                listType = QuestionTabType.QUESTION;
                title = "我的提问";
                break;
            case 1:
                listType = QuestionTabType.ANSWER;
                title = "我的回答";
                break;

            default:
                break;
        }
        HeadBar headBar = (HeadBar) findViewById(R.id.myquestionactivity_header);
        headBar.setTitle(title);
        MyQuestionListFragment fragment = new MyQuestionListFragment(listType);
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // transaction may then be lost when the state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

}
