/*
 * Handles keyboard editor actions for the fragment. Only the Done action hides the soft keyboard
 * and returns true to mark the event as consumed; any other action returns false, so default
 * handling still runs.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener{
    final PublishBulletinFragment fragment;
    EditorActionListener(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                fragment.hideSoftInput();
                handled = true;
                break;
            default:
                break;
        }
        return handled;
    }
}
