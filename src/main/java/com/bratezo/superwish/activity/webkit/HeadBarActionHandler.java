/*
 * Maps head bar actions to the activity. Back goes through onBackPressed, so the full-screen exit
 * and the push-launch rule still apply. Share opens the share dialog, and other actions are
 * ignored.
 */
package com.bratezo.superwish.activity.webkit;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class HeadBarActionHandler implements HeadBarActionListener {

    final CustomWebViewActivity activity;

    HeadBarActionHandler(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
            case Back:
                activity.onBackPressed();
                break;
            case Share:
                activity.share();
                break;
        }
    }
}
