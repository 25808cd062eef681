/*
 * Handles a confirmation dialog result: Ok empties contentInput with setText(""), and every other
 * result leaves the text untouched.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class PublishClearListener implements DialogResultListener{
    final PublishBulletinFragment fragment;
    PublishClearListener(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(final DialogResult dialogResult) {
        switch (dialogResult) {
            case Ok:
                fragment.contentInput.setText("");
                break;
            default:
                break;
        }
    }
}
