/*
 * Handles a failed reply request for a PostInputBoxView: it hides progress, shows an error toast
 * whose message depends on the network error, clears the input and posts a PostInputBoxEnableTask
 * to the main handler.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

class PublishReplyErrorListener implements Response.ErrorListener {

	final PostInputBoxView inputBox;
	
	PublishReplyErrorListener(PostInputBoxView view) {
		inputBox = view;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
        inputBox.hideProgress();
		ToastHelper.getInstance().showTypedTip(inputBox.getContext(),
				NoInternetMessage.getNoInternetMessage(error, inputBox.getContext()),
				ToastType.ERROR);

         inputBox.clearInput();
        // Posting to the main handler runs the task on the main thread after this callback
        // returns.
        SuperwishApplication.getMainHandler().post(new PostInputBoxEnableTask(this));
	}
}
