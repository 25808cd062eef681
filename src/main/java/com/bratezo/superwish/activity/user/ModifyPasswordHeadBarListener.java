/*
 * Maps ModifyPasswordActivity's head bar actions: Left and Back close the screen, Right calls
 * submitPasswordChange, and other actions do nothing. Submission is not gated here; the password
 * watchers only recolor the Right text.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class ModifyPasswordHeadBarListener implements HeadBarActionListener {
	final ModifyPasswordActivity activity;

	ModifyPasswordHeadBarListener (ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction (HeadBarAction headBarAction) {
		switch (headBarAction) {
			case Left:
			case Back:
				activity.finish();
				break;
			case Right:
				activity.submitPasswordChange();
				break;
			default:
				break;
		}
	}
}
