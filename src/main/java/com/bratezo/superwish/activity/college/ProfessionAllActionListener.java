/*
 * Routes head-bar actions for ProfessionAllActivity: a Back action finishes the activity, and
 * every other action falls into the empty default branch and does nothing.
 */
package com.bratezo.superwish.activity.college;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class ProfessionAllActionListener implements HeadBarActionListener {
	final ProfessionAllActivity activity;

	ProfessionAllActionListener(ProfessionAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(HeadBarAction action) {
		switch (action) {
		case Back:
			activity.finish();
			break;
		default:
		}
	}
}
