/*
 * Feedback screen that binds the content box and commit button; a mail listener handles the commit
 * click and reads contentEdit.
 */
package com.bratezo.superwish.activity.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {

	/**
	 * Package-private so FeedbackMailListener can read the typed text when the button is pressed.
	 */
	EditText contentEdit;
	private Button commitButton;

	private void initViews() {
		contentEdit = (EditText) findViewById(R.id.edit_feedback_content);
		commitButton = (Button) findViewById(R.id.btn_feedback_commit);
		commitButton.setOnClickListener(new FeedbackMailListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_activity);
		initViews();
	}

}
