/*
 * Builds a mailto ACTION_SENDTO intent with a fixed subject and the typed feedback as its body,
 * then starts it from the feedback activity.
 */
package com.bratezo.superwish.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FeedbackMailListener implements View.OnClickListener {
	final FeedBackActivity activity;

	FeedbackMailListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_SENDTO with a mailto URI is only matched by apps that handle mail.
		Intent data = new Intent(Intent.ACTION_SENDTO);
		data.setData(Uri.parse("mailto:feedback@mail.example"));
		data.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
		data.putExtra(Intent.EXTRA_TEXT, activity.contentEdit.getText()
				.toString());
		try {
			activity.startActivity(data);
		} catch (ActivityNotFoundException e) {
			// No mail app is installed to handle the intent.
		}
	}
}
