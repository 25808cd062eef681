/*
 * Closes the host activity when the photo browser's head bar reports a Left or Back action. Every
 * other action is ignored.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class PhotoBrowserHeaderListener implements HeadBarActionListener {
    final PhotoBrowserFragment fragment;

    PhotoBrowserHeaderListener(PhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
            // Left falls through to Back, so both share one branch.
            case Left:
            case Back:
                fragment.getHostActivity().finish();
                break;
            default:
                break;
        }
    }
}
