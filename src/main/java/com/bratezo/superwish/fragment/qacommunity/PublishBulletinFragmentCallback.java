/*
 * When the finish callback reports that it is done, the fragment refreshes its photos; nothing
 * else happens here.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.view.widget.FinishCallback;

class PublishBulletinFragmentCallback implements FinishCallback{
    final PublishBulletinFragment fragment;
    PublishBulletinFragmentCallback(PublishBulletinFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        fragment.refreshPhotos();
    }
}
