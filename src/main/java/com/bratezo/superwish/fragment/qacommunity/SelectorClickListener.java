/*
 * Handles the two-option selector: the first option takes a photo, the second opens the album
 * picker, and clicks on any other view do nothing.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;

class SelectorClickListener implements View.OnClickListener{
    final PublishBulletinFragment fragment;
    SelectorClickListener(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.view_custom_selector_first:
                fragment.takePhoto();
                break;
            case R.id.view_custom_selector_second:
                fragment.openAlbumPicker();
                break;
        }
    }
}
