/*
 * Maps head bar actions in MyQACommunity to back navigation.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class MyQACommunityToolbarListener implements HeadBarActionListener {

    final MyQACommunity owner;

    MyQACommunityToolbarListener(MyQACommunity owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(HeadBarAction headBarAction) {
        switch (headBarAction) {
            // Left falls through to Back, so both run the activity's back handling, and every
            // other action is ignored.
            case Left:
            case Back:
                owner.onBackPressed();
                break;
        }
    }
}
