/*
 * Volley error handler for publishing from a post input box. It clears the input, shows an error
 * toast whose text NoInternetMessage derives from the error, and hides the progress indicator. It
 * then re-enables the send button through a task posted to the main handler.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

class PublishErrorListener implements Response.ErrorListener {

    final PostInputBoxView postInputBox;

    PublishErrorListener(PostInputBoxView postInputBox) {
        this.postInputBox = postInputBox;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        postInputBox.clearInput();

        ToastHelper.getInstance().showTypedTip(postInputBox.getContext(),
                NoInternetMessage.getNoInternetMessage(error, postInputBox.getContext()),
                ToastType.ERROR);
        postInputBox.hideProgress();

        // Posting to the main handler defers the re-enable until the main thread runs its queue,
        // instead of doing it inside this callback.
        SuperwishApplication.getMainHandler().post(new PublishErrorEnableTask(this));
    }
}
