/*
 * A RequestCallback for MyQACommunity requests whose outcome is ignored, because both onSuccess
 * and onFailure do nothing.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.util.RequestCallback;

class MyQACommunityCallbackEmpty implements RequestCallback {

    final MyQACommunity owner;

    MyQACommunityCallbackEmpty(MyQACommunity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {

    }
}
