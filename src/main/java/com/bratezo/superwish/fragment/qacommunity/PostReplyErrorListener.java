/*
 * Maps any Volley error on posting to onPostFailed(-1), the same code PostReplyResponseListener
 * uses when a reply is missing or not recognised.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PostReplyErrorListener implements Response.ErrorListener {
    final PublishBulletinFragment fragment;
    PostReplyErrorListener(PublishBulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        fragment.onPostFailed(-1);
    }
}
