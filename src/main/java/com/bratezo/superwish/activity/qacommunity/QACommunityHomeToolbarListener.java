/*
 * Handles head bar actions in QACommunityHomeActivity. Back closes the activity, Right opens the
 * same screen as the head bar's my container, and other actions do nothing.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class QACommunityHomeToolbarListener implements HeadBarActionListener {

    final QACommunityHomeActivity owner;

    QACommunityHomeToolbarListener(QACommunityHomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(HeadBarAction headBarAction) {
        switch (headBarAction) {
            case Back:
                owner.finish();
                break;
            case Right:
                ActivityNavigator.openMyQACommunityAll(owner);
                break;
        }
    }
}
