/*
 * Handles the discard dialog result. Only Cancel acts: it deletes the fragment's temp files,
 * finishes the activity and logs AnswerQuit for mode 2 or QuestionQuit for any other mode. Every
 * other result does nothing.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class PublishCancelListener implements DialogResultListener{
    final PublishBulletinFragment fragment;
    PublishCancelListener(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(final DialogResult dialogResult) {
        switch (dialogResult) {
            case Cancel:
                fragment.deleteTempFiles();
                fragment.getActivity().finish();
                if(fragment.mode == 2) {
                    SuperwishApplication.getAnalytics().onEvent("AnswerQuit");
                } else {
                    SuperwishApplication.getAnalytics().onEvent("QuestionQuit");
                }
                break;
            default:
                break;
        }
    }
}
