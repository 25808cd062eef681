/*
 * Dismiss listener for a popup of the fragment; onDismiss does nothing, so closing the popup
 * triggers no fragment action.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{
    final PublishBulletinFragment fragment;
    PopupDismissListener(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onDismiss() {

    }
}
